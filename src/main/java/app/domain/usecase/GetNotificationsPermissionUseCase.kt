/*
 * Yields true only on Android 13 (API 33, TIRAMISU) or newer when AppPreferences.isLoggedIn() is
 * exactly true; null, false or any older device give false.
 */
package app.domain.usecase

import android.os.Build
import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class GetNotificationsPermissionUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(dispatcherProvider) {

    override suspend fun execute(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settingsRepository.isLoggedIn() == true
        } else {
            false
        }
    }
}
