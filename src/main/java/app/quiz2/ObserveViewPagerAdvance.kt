/*
 * Smooth-scrolls the results view pager from its current item to the next page, passing 400 as the
 * scroll duration.
 */
package app.quiz2

import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import app.ui2.smoothScrollToPage

@Suppress("FunctionName")
internal class ObserveViewPagerAdvance(private val fragment: QuizResultsFragment) {
    fun invoke(position: Int) {
        with(fragment.binding.viewPager) {
            smoothScrollToPage(currentItem + 1, duration = 400L)
        }
    }
}
