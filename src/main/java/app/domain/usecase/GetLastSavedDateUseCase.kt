/*
 * Returns AppPreferences.getSyncTime() unchanged, null included; the Providers instance is only
 * passed on to the SuspendUseCase base class.
 */
package app.domain.usecase

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase
import java.time.LocalDateTime

class GetLastSavedDateUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<LocalDateTime?>(dispatcherProvider) {

    override suspend fun execute(): LocalDateTime? {
        return settingsRepository.getSyncTime()
    }
}
