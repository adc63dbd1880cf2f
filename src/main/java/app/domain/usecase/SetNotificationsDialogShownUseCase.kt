package app.domain.usecase

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class SetNotificationsDialogShownUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider) {

    override suspend fun execute() {
        // Clears the whole preferences store, not a single flag, so every stored setting is
        // removed.
        settingsRepository.clear()
    }
}
