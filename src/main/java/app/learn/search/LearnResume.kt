package app.learn.search

import kotlin.coroutines.cancellation.CancellationException
import logging.ErrorLogger

/**
 * Tries guidance, then the survey, then runs a use case whose failures are logged.
 */
class LearnResume constructor(
    private val viewModel: LearnViewModel
) {
    suspend operator fun invoke(decision: Boolean) {
        // When guidance is shown, the survey and the use case are both skipped for this resume.
        if (viewModel.tryShowGuidance(decision)) return
        viewModel.tryToShowSurvey()
        try {
            viewModel.isUserTempUseCase.execute()
        } catch (c: CancellationException) {
            // Rethrown so that cancellation is not logged as an error.
            throw c
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        }
    }
}
