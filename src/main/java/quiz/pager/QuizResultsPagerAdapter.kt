/*
 * Feeds a ViewPager2 with one page per entry of results, choosing a fragment class from each
 * entry's subtype. The page is built through the supplied FragmentFactory, using the host
 * activity's class loader, and then receives its entry.
 */
package quiz.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.bodymetrics.QuizResult

import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment

import quiz.results.BmiResultsFragment
import quiz.results.QuizBenefitsFragment

import app.dialog.BaseFragment

class QuizResultsPagerAdapter(
    private val fragment: QuizResultsFragment,
    private val fragmentFactory: FragmentFactory
) : FragmentStateAdapter(fragment) {

    var results: List<QuizResult> = emptyList()

    override fun getItemCount(): Int = results.size

    override fun createFragment(position: Int): Fragment {
        val classLoader = fragment.requireActivity().classLoader
        // Used as an expression, this when must cover every QuizResult subtype, so a new subtype
        // will not compile until it is mapped to a page class.
        val fragmentClass = when(results[position]) {
            is QuizResult.ForecastStep -> BmiResultsFragment::class.java
            is QuizResult.QuizAnswered -> QuizBenefitsFragment::class.java
        }

        // The cast throws ClassCastException if the factory returns something other than a
        // BaseFragment. The entry is set on the new instance as a property, not put into
        // arguments.
        return (fragmentFactory.instantiate(classLoader, fragmentClass.name) as BaseFragment).apply {
            this.result = results[position]
        }
    }
}
