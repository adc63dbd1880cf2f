/*
 * Calls the result handler, first suspending on the observed user flow when notifications are
 * disabled.
 */
package feature.async.task

import app.callbacks4.ResultHandler
import app.provider3.Providers
import app.settings3.AppSettings
import kotlinx.coroutines.flow.first
import usecase.SuspendUseCase

class SendUserVisitActivityUseCase(
    private val authManager: AppSettings,
    private val asyncTaskRepository: ResultHandler,
    dispatcherProvider: Providers,
) : SuspendUseCase<Unit>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute() {
        if (!authManager.isNotificationsEnabled()) {
            // first() suspends until the flow emits once, and the emitted value is discarded.
            authManager.observeUser().first()
        }
        asyncTaskRepository.handle()
    }
}
