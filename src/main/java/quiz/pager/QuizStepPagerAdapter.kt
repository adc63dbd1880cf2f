/*
 * Builds one ViewPager2 page per quiz question in steps. Body measurement and target weight
 * questions get their own fragment classes, and every other question type shares one common class.
 * Each page is created through the given FragmentFactory and receives only its own index.
 */
package quiz.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.quiz.Question
import app.ui.insets.QuizBodyMeasurementFragment
import app.ui.insets.QuizCommonStepFragment
import app.ui.insets.QuizTargetWeightFragment

import com.veltelio.uniwell.presentation.quiz.fragment.QuizFragment

class QuizStepPagerAdapter(
    private val fragment: QuizFragment,
    private val fragmentFactory: FragmentFactory,
) : FragmentStateAdapter(fragment) {

    /**
     * getItemCount reads this list, so the pager shows exactly steps.size pages.
     */
    var steps: List<Question> = emptyList()

    override fun createFragment(position: Int): Fragment {
        val classLoader = fragment.requireActivity().classLoader
        // Email, MultipleChoices, RadioButtons and Empty all fall through to the same common step
        // fragment.
        val fragmentClass = when (steps[position]) {
            is Question.BodyMeasurement -> QuizBodyMeasurementFragment::class.java
            is Question.TargetWeight -> QuizTargetWeightFragment::class.java
            is Question.Email,
            is Question.MultipleChoices,
            is Question.RadioButtons,
            is Question.Empty -> QuizCommonStepFragment::class.java
        }
        // The page gets its position under the key "stepNumber" rather than the Question itself,
        // so the third page gets 2.
        return fragmentFactory.instantiate(classLoader, fragmentClass.name).apply {
            arguments = bundleOf("stepNumber" to position)
        }
    }

    override fun getItemCount(): Int = steps.size
}
