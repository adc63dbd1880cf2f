/*
 * Shows a feedback screen that lists three portion options in a recycler view driven by a
 * FeedbackController. The screen also has a toolbar back action and a main action button. Both
 * clicks are handled by shared listener classes, selected with action kind 0. Views are reached
 * through a binding delegate that binds the inflated layout, and the parent fragment serves as the
 * communication target.
 */
package app.mealplan5

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dialog.viewBinding
import app.ui2.inflateView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FFollowMealplanFeedbackBinding
import com.veltelio.uniwell.presentation.rensafen.adapter.controller.FeedbackController
import time.HourMinuteSecond

class FollowMealPlanFeedbackFragment : Fragment() {

    interface CommunicationInterface {
        fun onConfirm()
    }

    private val binding: FFollowMealplanFeedbackBinding by viewBinding(FeedbackBindingFunction)
    /**
     * The controller is created with the fragment, so the same instance and its adapter are
     * reattached each time a view is built.
     */
    private val feedbackController: FeedbackController = FeedbackController()

    var communication: CommunicationInterface? = null

    companion object {
        /**
         * Each entry pairs an emoji drawable with a title string and a description string, and the
         * list is handed to the controller in this order.
         */
        private val feedbackOptions = listOf(
            HourMinuteSecond(
                R.drawable.ic_emoji_not_enough,
                R.string.CMN_joined_mealplan_feedback_not_full,
                R.string.CMN_joined_mealplan_feedback_not_full_description,
            ),
            HourMinuteSecond(
                R.drawable.ic_emoji_just_right,
                R.string.CMN_joined_mealplan_feedback_just_right,
                R.string.CMN_joined_mealplan_feedback_just_right_description,
            ),
            HourMinuteSecond(
                R.drawable.ic_emoji_too_much,
                R.string.CMN_joined_mealplan_feedback_too_much,
                R.string.CMN_joined_mealplan_feedback_too_much_description,
            ),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or the parent does not implement the
        // interface, so this screen must be hosted as a child fragment.
        communication = parentFragment as CommunicationInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = container?.inflateView(R.layout.f_follow_mealplan_feedback, attachToRoot = false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = feedbackController.adapter
            // Kind 0 pops this fragment off the parent fragment manager's back stack.
            toolbar.setNavigationOnClickListener(FragmentClickListener(this@FollowMealPlanFeedbackFragment, 0))
            actionButton.setOnClickListener(DatePickerClickListener(this@FollowMealPlanFeedbackFragment,0))
        }
        feedbackController.setData(feedbackOptions)
    }

    private object FeedbackBindingFunction : Function1<View, FFollowMealplanFeedbackBinding> {
        /**
         * Lets the viewBinding delegate bind the views of the existing layout rather than
         * inflating new ones.
         */
        override fun invoke(p1: View): FFollowMealplanFeedbackBinding { return FFollowMealplanFeedbackBinding.bind(p1) }
    }
}
