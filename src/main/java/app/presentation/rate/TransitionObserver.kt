/*
 * Animates the review form when the selected targets change. The input field and bottom buttons
 * show when anything is selected and hide when nothing is. The hint is chosen by which targets are
 * selected and how many there are. A bounds change on the input field and a fade on the buttons
 * run together.
 */
package app.presentation.rate

import android.view.View
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import app.ui.binding.FormWithCheckboxesBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.rate.fragment.LessonRateDialog
import navigation.NavigationTarget

class TransitionObserver(
    private val binding: FormWithCheckboxesBinding,
    private val dialog: LessonRateDialog
) : suspend (Map<NavigationTarget, Boolean>) -> Unit {

    override suspend fun invoke(checkedValues: Map<NavigationTarget, Boolean>) {
        // The bounds change lasts 200 ms and the fade lasts 400 ms; ORDERING_TOGETHER starts both
        // at once.
        val simpleTransition = ChangeBounds().apply {
            duration = 200L
            addTarget(binding.inputEditText)
        }
        val slideTransition = Fade().apply {
            duration = 400L
            addTarget(binding.bottomButtons)
        }
        val transition = TransitionSet().apply {
            addTransition(simpleTransition)
            addTransition(slideTransition)
            setOrdering(TransitionSet.ORDERING_TOGETHER)
        }
        // This must run before the visibility changes below so the transition records the start
        // state and animates to the new one.
        TransitionManager.beginDelayedTransition(binding.rootView, transition)
        with(binding) {
            inputLayout.visibility = if (checkedValues.isNotEmpty()) View.VISIBLE else View.GONE
            bottomButtons.visibility = if (checkedValues.isEmpty()) View.GONE else View.VISIBLE
        }
        when {
            // Keys are counted whatever their flag, so callers pass the filtered map. For example,
            // {SubtypeTwo} gives the positive hint and {SubtypeOne, SubtypeThree} gives the
            // required hint. An empty map leaves the hint unchanged.
            checkedValues.size == 1 -> when(checkedValues.keys.single()) {
                NavigationTarget.SubtypeTwo -> dialog.updateReviewHint(R.string.rating_positive_review_hint)
                NavigationTarget.SubtypeThree -> dialog.updateReviewHint(R.string.rating_general_review_hint)
                NavigationTarget.SubtypeOne -> dialog.updateReviewHint(R.string.rating_information_review_hint)
            }
            checkedValues.size > 1 -> dialog.updateReviewHint(R.string.rating_required_review_hint)
        }
    }
}
