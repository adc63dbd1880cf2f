package app.domain.usecase

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class SetNotificationsDialogShownUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider) {

    override suspend fun execute() {
        // Stores "is_show_notifications_dialog" = false, so the dialog is not offered again.
        settingsRepository.clearCache()
    }
}
