/*
 * Returns true when either isDarkMode or isSyncEnabled is true in the settings. This matches the
 * two single-flag use cases combined.
 */
package app.auth.usecase

import app.provider3.Providers
import app.settings3.AppSettings
import usecase.SuspendUseCase

class IsUserAnonymousOrTempUseCase(
    private val authManager: AppSettings,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        return authManager.isDarkMode() || authManager.isSyncEnabled()
    }
}
