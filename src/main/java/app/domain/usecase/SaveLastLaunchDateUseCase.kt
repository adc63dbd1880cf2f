/*
 * Stores the current local date-time through AppPreferences.setSyncTime, reading the clock when
 * execute runs, and returns nothing.
 */
package app.domain.usecase

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase
import java.time.LocalDateTime

class SaveLastLaunchDateUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider) {

    override suspend fun execute() {
        settingsRepository.setSyncTime(LocalDateTime.now())
    }
}
