/*
 * Passes each emitted loading flag to showRetrySnackbarResource along with a retry action. That
 * action launches retryClicked in the fragment's view lifecycle scope, which ties it to the
 * current view.
 */
package app.quiz2

import app.quizresults.QuizViewModel
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import fragment.lifecycle.viewLifecycle
import app.quizresults.retryClicked
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class LoadingStateCollector(
    private val fragment: QuizFragment,
    private val viewModel: QuizViewModel,
) : FlowCollector<Boolean> {
    /**
     * The retry action of the snackbar reloads the quiz.
     */
    override suspend fun emit(value: Boolean) {
        fragment.showRetrySnackbarResource(value) { fragment.viewLifecycle.launch { viewModel.retryClicked() } }
    }
}
