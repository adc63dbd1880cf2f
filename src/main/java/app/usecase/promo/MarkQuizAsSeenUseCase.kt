/*
 * Saves the quizId from Params through settingsRepository.setDeviceId and returns nothing.
 */
package app.usecase.promo

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.UseCase

/**
 * Marks the quiz as seen.
 */
class MarkQuizAsSeenUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : UseCase<Unit, MarkQuizAsSeenUseCase.Params>(dispatcherProvider.weightProvider) {

    /**
     * Params has one required field, so each call must supply a quizId.
     */
    override suspend fun execute(params: Params) {
        settingsRepository.setDeviceId(params.quizId)
    }

    /**
     * Parameters for MarkQuizAsSeenUseCase.
     */
    data class Params(val quizId: String)
}
