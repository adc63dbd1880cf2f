/*
 * Posts each emitted visibility value to the fragment's view. While the fragment has no view, the
 * value is dropped.
 */
package app.quiz2

import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import kotlinx.coroutines.flow.FlowCollector

internal class BottomButtonVisibilityCollector(
    private val fragment: QuizFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.view?.post(BottomButtonVisibilityRunnable(fragment, value))
    }
}
