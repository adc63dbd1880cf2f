/*
 * Runs startup steps in order: saveFoodEntry, then updateUserPropertiesUseCase only when
 * isNotificationsEnabled is true, then provideTrackingInfo. It passes the provider's
 * weightProvider to SuspendUseCase. Failures in the first two steps are logged and skipped.
 */
package app.domain.init

import app.provider3.Providers
import app.settings3.AppSettings
import app.tracker.diary.DiaryDataSource
import java.util.concurrent.CancellationException
import task.api.SuspendTask
import usecase.SuspendUseCase
import analytics.usecases.UpdateUserPropertiesUseCase

class InitializationUseCase(
    dispatcherProvider: Providers,
    private val configurationRepository: DiaryDataSource,
    private val trackManager: SuspendTask,
    private val authManager: AppSettings,
    private val updateUserPropertiesUseCase: UpdateUserPropertiesUseCase
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        // Cancellation is rethrown so that a cancelled coroutine stops here instead of being
        // logged as a failure and going on.
        try { configurationRepository.saveFoodEntry() }
        catch (e: CancellationException) { throw e }
        catch (t: Throwable) { timber.log.Timber.e(t, "Failed to update remote config: ${t.message}") }

        if (authManager.isNotificationsEnabled()) {
            try { updateUserPropertiesUseCase.execute() }
            catch (e: CancellationException) { throw e }
            catch (t: Throwable) { timber.log.Timber.e(t, "Failed to load user properties: ${t.message}") }
        }

        // This step has no try, so its exceptions reach the caller, and its TrackingInfo result is
        // discarded.
        trackManager.provideTrackingInfo()
    }
}
