package app.quizresults

import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo
import kotlinx.coroutines.withContext

internal suspend fun QuizViewModel.generationAnimationFinished() {
    // The result is saved before the forecast is sent, so a save failure stops the send.
    val result = withContext(dispatcherProvider.background()) {
        collectQuizResult()
    }
    savedQuizUseCase.execute(result)
    errorChannel.send(
        QuizForecastInfo(
            targetValue = result.targetWeight,
            currentValue = result.currentWeight,
            heightValue = result.height,
            unitSystem = result.measurementUnit,
        )
    )
}
