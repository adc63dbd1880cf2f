/*
 * Reports the isDarkMode flag from the settings as its answer, without further checks or other
 * inputs.
 */
package app.auth.usecase

import app.provider3.Providers
import app.settings3.AppSettings
import usecase.SuspendUseCase

class IsUserTempUseCase(
    private val authManager: AppSettings,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        return authManager.isDarkMode()
    }
}
