package app.quiz2

import app.quizresults.QuizViewModel
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val fragment: QuizFragment,
    private val viewModel: QuizViewModel,
) : FlowCollector<Boolean> {
    /**
     * Passes fetchQuiz as the retry action so the snackbar can reload the quiz.
     */
    override suspend fun emit(value: Boolean) {
        fragment.showRetrySnackbar(value, action = viewModel::fetchQuiz)
    }
}
