/*
 * For each emitted page index, hides the keyboard from the fragment's root view, then moves the
 * view pager to that page.
 */
package app.quiz2

import app.ui2.hideKeyboard
import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentPageCollector(
    private val fragment: QuizFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.root.hideKeyboard()
        fragment.binding.viewPager.setCurrentItem(value)
    }
}
