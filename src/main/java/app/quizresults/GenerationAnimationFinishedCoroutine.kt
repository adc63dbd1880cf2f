/*
 * Collects the quiz result on the tracking dispatcher and saves it. It then sends the current
 * weight, target weight, height and measurement unit as forecast info.
 */
package app.quizresults

import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo
import kotlinx.coroutines.withContext
import quiz.SaveQuizResultUseCase

internal suspend fun QuizViewModel.generationAnimationFinished() {
    val result = withContext(dispatcherProvider.trackingProvider) {
        collectQuizResult()
    }
    savedQuizUseCase(SaveQuizResultUseCase.Params(result))
    // The send comes after the save call returns, so a failed save stops the forecast from being
    // sent.
    forecastChannel.send(
        QuizForecastInfo(
            firstValue = result.currentWeight,
            secondValue = result.targetWeight,
            thirdValue = result.height,
            unitSystem = result.measurementUnit,
        )
    )
}
