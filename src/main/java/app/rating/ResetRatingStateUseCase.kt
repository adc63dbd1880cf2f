/*
 * Calls reset() on the app preferences on the weightProvider dispatcher. What gets cleared is
 * decided inside AppPreferences.
 */
package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class ResetRatingStateUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        settingsRepository.reset()
    }
}
