/*
 * Suspending use case that returns the stored user name as the id, run via
 * dispatcherProvider.weightProvider. A null name becomes an empty string.
 */
package app.push

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class GetUserIdUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<String>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): String = settingsRepository.getUserName().orEmpty()
}
