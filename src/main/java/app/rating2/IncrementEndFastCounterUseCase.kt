/*
 * Suspending use case whose execute calls resetStreak on AppPreferences, passing
 * Providers.weightProvider to its SuspendUseCase base.
 */
package app.rating2

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class IncrementEndFastCounterUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {
    override suspend fun execute() {
        settingsRepository.resetStreak()
    }
}
