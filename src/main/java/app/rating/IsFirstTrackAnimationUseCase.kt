package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

/**
 * Reports whether the level counter is still zero and, if so, increments it so later calls return
 * false.
 */
class IsFirstTrackAnimationUseCase(
    dispatcherProvider: Providers,
    private val settingsRepository: AppPreferences,
    private val incrementTrackCounterUseCase: IncrementTrackCounterUseCase
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    // The first track also bumps the counter so the animation is only played once
    override suspend fun execute() = (settingsRepository.getLevel() == 0)
        .also { firstTime -> if (firstTime) incrementTrackCounterUseCase() }
}
