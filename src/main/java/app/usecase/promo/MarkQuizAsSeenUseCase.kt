package app.usecase.promo

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.UseCase
import usecase.UseCaseCallback

/**
 * Marks the quiz as seen.
 */
class MarkQuizAsSeenUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : UseCase<Unit, MarkQuizAsSeenUseCase.Params>(dispatcherProvider.weightProvider) {

    /**
     * The callback is never called, so callers get no completion signal.
     */
    override fun execute(arg: Params, callback: UseCaseCallback<Unit>) {
        settingsRepository.deviceId = arg.quizId
    }

    /**
     * Parameters for MarkQuizAsSeenUseCase.
     */
    data class Params(val quizId: String)
}
