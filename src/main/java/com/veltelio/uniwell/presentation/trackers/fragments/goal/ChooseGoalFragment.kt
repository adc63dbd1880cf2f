/*
 * Shows a goal-choice screen that plays an intro animation and then lets the user pick maintain,
 * loss or gain. Each selection goes to ChooseGoalViewModel, and the view model's goal, close and
 * error flows are passed on as fragment results through the parent fragment manager. A close event
 * also pops the navigation back stack. A "close_choose_fragment" result from the survey screen
 * asks the view model to go back. Every flow is collected in viewLifecycle and wired up in
 * onViewCreated.
 */
package com.veltelio.uniwell.presentation.trackers.fragments.goal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FChooseGoalBinding
import com.veltelio.uniwell.domain.models.goal.GoalType
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import app.database.MealPlanActionFunction
import app.dialog.viewBinding
import app.ui.util2.setThrottledClickListener
import reactivecircus.flowbinding.android.widget.checkedChanges
import app.ui2.fadeIn
import app.ui2.setFragmentResultListener
import fragment.lifecycle.viewLifecycle
import trackers.goal.viewmodels.ChooseGoalViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChooseGoalFragment : BaseFragment(R.layout.f_choose_goal, fullBottomInsets = true) {


    /**
     * Holds the last insets applied, readable inside the module but set only by applyInsets.
     */
    internal var insets: Insets = Insets.NONE
        private set

    /**
     * The bottom inset becomes the spacer height below the buttons so they sit above the system
     * bar area.
     */
    override fun applyInsets(insets: Insets) {
        binding.bottomButtons.setSpacerHeight(insets.bottom)
        this.insets = insets
    }

    override fun onBackRequested() {
    }

    internal val viewModel: ChooseGoalViewModel by viewModels()
    internal val binding by viewBinding(FChooseGoalBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the intro animation ends, the text and icon fade in, and the animation shrinks to
        // 70% size and moves down by the animation_translation dimension, all over 500 ms.
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.reachGoalText.fadeIn(500L, 600L)
                binding.startsIcon.fadeIn(500L, 600L)
                binding.animationView.animate()
                    .scaleX(0.7f)
                    .scaleY(0.7f)
                    .setDuration(500L)
                    .translationY(requireContext().resources.getDimension(R.dimen.animation_translation))
                    .start()
            }

        })

        // Playback starts only after the listener is attached, so the end callback cannot be
        // missed.
        binding.animationView.playAnimation()

        // skipInitialValue drops the value emitted when collection starts, so only user changes
        // reach the view model.
        binding.chooseGroup
            .checkedChanges()
            .skipInitialValue()
            .onEach { id ->
                val selectedGoal = when (id) {
                    R.id.maintain -> GoalType.Maintain
                    R.id.loss -> GoalType.Loss
                    R.id.gain -> GoalType.Gain
                    else -> error("Unknown selected goal id")
                }
                viewModel.setGoalState(selectedGoal)
            }
            .launchIn(viewLifecycle)

        binding.continueButton.setThrottledClickListener {
            // Maintain saves the current weight; Gain and Loss open the set-goal step with the chosen goal.
            MealPlanActionFunction(this, 1)(it)
        }

        setFragmentResultListener(
            R.id.survey_screen,
            "close_choose_fragment",
        ) { _: Boolean -> viewModel.onBackPressed() }

        // Each goal state is sent to the parent under "choose_goal_request_key", with the GoalType
        // in the bundle.
        viewModel.goalStateFlow
            .onEach { goalType ->
                parentFragmentManager.setFragmentResult(
                    "choose_goal_request_key",
                    bundleOf("choose_goal_result_key" to goalType),
                )
            }
            .launchIn(viewLifecycle)
        viewModel.closeFlow
            .onEach {
                // The close result is sent before the pop, while this fragment is still attached.
                parentFragmentManager.setFragmentResult(
                    "choose_goal_close_request_key",
                    Bundle.EMPTY,
                )
                // Nothing above this screen hosts it in this program, so it closes itself.
                findNavController().popBackStack()
            }
            .launchIn(viewLifecycle)
        viewModel.errorFlow
            .onEach {
                parentFragmentManager.setFragmentResult(
                    "choose_goal_error_request_key",
                    bundleOf("choose_goal_error_result_key" to it),
                )
            }
            .launchIn(viewLifecycle)
    }

    override fun onDestroyView() {
        // Listeners are removed before the view is torn down, so a late end callback cannot reach
        // the binding of a destroyed view.
        binding.animationView.removeAllAnimatorListeners()
        super.onDestroyView()
    }


}
