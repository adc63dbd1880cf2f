/*
 * A suspend use case whose execute only calls reset on the app preferences; its base class gets
 * the providers' weightProvider.
 */
package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class DecrementTrackCounterUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        settingsRepository.reset()
    }
}
