/*
 * Delegates to settingsRepository.markAllRead() with no other work, so whatever that call changes
 * is this use case's whole effect.
 */
package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class IncrementTrackCounterUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {
    override suspend fun execute() {
        settingsRepository.markAllRead()
    }
}
