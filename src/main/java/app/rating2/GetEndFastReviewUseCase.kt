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
) : SuspendUseCase<ReviewDialogUseCase.ReviewOption?>(dispatcherProvider.weightProvider) {

    /**
     * Picks the review option whose id equals the stored goal count; null when config or options
     * are missing or none match.
     */
    override suspend fun execute(): ReviewDialogUseCase.ReviewOption? {
        val streak = settingsRepository.getGoalCount()
        return getReviewConfig()?.options?.find { it.id == streak }
    }
}
