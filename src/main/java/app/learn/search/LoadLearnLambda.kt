/*
 * Runs the view model's load-learn use case once, rethrowing coroutine cancellation and sending
 * any other failure to ErrorLogger.
 */
package app.learn.search

import kotlinx.coroutines.CancellationException
import logging.ErrorLogger

class LoadLearnLambda(
    private val viewModel: LearnViewModel,
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.loadLearnUseCase.execute()
        }.onFailure {
            // Coroutine cancellation must still propagate
            if (it is CancellationException) throw it
        }.onFailure(ErrorLogger::log)
    }

}
