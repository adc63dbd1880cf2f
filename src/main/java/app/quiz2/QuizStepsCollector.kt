/*
 * Replaces the pager adapter's steps with each emitted question list and reports them as inserted
 * from position zero. Nothing happens while the adapter is null.
 */
package app.quiz2

import app.quiz.Question
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import kotlinx.coroutines.flow.FlowCollector

internal class QuizStepsCollector(
    private val fragment: QuizFragment,
) : FlowCollector<List<Question>> {
    override suspend fun emit(value: List<Question>) {
        fragment.pagerAdapter?.let {
            it.steps = value
            it.notifyItemRangeInserted(0, value.size)
        }
    }
}
