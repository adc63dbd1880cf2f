package app.usecase.promo

import app.preferences.AppPreferences
import app.provider3.Providers
import app.tracker.diary.DiaryDataSource
import usecase.SuspendUseCase

/**
 * Promo access is available when the promo access config is enabled and lists the current quiz type.
 */
class IsPromoAccessAvailableUseCase(
    dispatcherProvider: Providers,
    private val settingsRepository: AppPreferences,
    private val configurationRepository: DiaryDataSource,
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        // A missing quiz type or a missing config makes access unavailable rather than failing.
        val currentQuizType = settingsRepository.getAvatarUrl() ?: return false
        val config = configurationRepository.getUserProfile() ?: return false
        return config.isEnabled && config.quizTypes.contains(currentQuizType)
    }
}
