package app.rating2

import app.config.usecase.GetStartupConfigUseCase
import app.preferences.AppPreferences
import app.provider3.Providers
import app.remoteconfig.ReviewDialogUseCase
import usecase.SuspendUseCase

class GetEndFastReviewUseCase(
    dispatcherProvider: Providers,
    private val settingsRepository: AppPreferences,
    private val getReviewConfig: GetStartupConfigUseCase
) : SuspendUseCase<ReviewDialogUseCase.Condition?>(dispatcherProvider.weightProvider) {

    /**
     * Picks the review condition whose times equals the stored goal count; null when the config is
     * missing or none match.
     */
    override suspend fun execute(): ReviewDialogUseCase.Condition? {
        val streak = settingsRepository.getGoalCount()
        return getReviewConfig()?.conditions?.find { it.times == streak }
    }
}
