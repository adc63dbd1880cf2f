/*
 * Shows an onboarding screen about workout scheduling. When its view is created, it paints the
 * status bar, wires the toolbar, continue and skip buttons, and then logs a shown event. Continue
 * opens the workout type survey. Skip reports to the view model before leaving onboarding.
 */
package com.veltelio.uniwell.presentation.onboarding.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.dialog.viewBinding
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FWorkoutScheduleInfoBinding
import app.dialog.BaseFragment
import com.unimeal.android.R
import extensions.setColorStatusBar
import viewmodel.WorkoutScheduleInfoViewModel

class WorkoutScheduleInfoFragment(
    private val analytics: Analytics
) : BaseFragment(R.layout.f_workout_schedule_info) {

    private val binding by viewBinding(FWorkoutScheduleInfoBinding::bind)
    private val viewModel by viewModels<WorkoutScheduleInfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Colors the status bar from resources on each view creation, so the screen keeps this
        // color when it is shown again.
        requireActivity().setColorStatusBar(ContextCompat.getColor(requireContext(), R.color.colorBlack0))

        with(binding) {
            toolbar.setNavigationOnClickListener { dismiss() }
            continueButton.setOnClickListener {
                navigateTo(WorkoutScheduleInfoFragmentDirections.actionWorkoutScheduleInfoToWorkoutTypeSurvey(), null)
            }
            skipButton.setOnClickListener {
                // Reports the skip first, before navigation starts and the activity finishes.
                viewModel.onWorkoutSurveySkipClick()

                // Leaves onboarding for the home screen and closes the hosting activity
                navigateTo(ActionOnlyNavDirections(R.id.action_workoutScheduleInfo_to_home), null)
                activity?.finish()
            }
        }

        // Runs on every view creation, not once per fragment instance, so the event is logged
        // again whenever the view is rebuilt.
        analytics.logEvent(Event.WorkoutScheduleInfoShown)
    }
}
