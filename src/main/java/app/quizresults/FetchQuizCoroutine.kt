package app.quizresults

import logging.ErrorLogger
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Steps are emitted before stepIds is set, so observers of stepIds see the quiz only once its
 * answer states exist.
 */
internal suspend fun QuizViewModel.fetchQuiz() {
    try {
        val items = fetchSignupQuizUseCase()
        val unitSystem = unitSystemManager.unitSystem
        val stepAnswers = withContext(Dispatchers.Default) {
            mapToStates(items, unitSystem)
        }
        steps.emit(stepAnswers)
        stepIds.value = items
    } catch (t: Throwable) {
        // Any failure while loading the quiz switches the screen to its error state.
        loading.value = true
        ErrorLogger.log(t)
    }
}
