/*
 * Bottom-sheet onboarding step where the user sets meal reminder days and times. It points the
 * activity-scoped view model at meal reminders and routes every click from the list controller and
 * buttons into it. It then feeds the view model's flows back into the controller. Any event from
 * the view model closes the sheet. A detach that is not part of a configuration change tells the
 * flow coordinator this step is done.
 */
package com.veltelio.uniwell.presentation.onboarding.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.AnalyticsEvents
import com.veltelio.uniwell.databinding.FSetupScheduleBinding
import app.analytics.AnalyticsTracker
import app.dialog.BaseDialogFragment
import popup.UserFlowCoordinator
import app.viewmodel.factory.ViewModelFactory
import app.dialog.viewBinding
import extensions.setStatusBarColor
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import lifecycle.viewLifecycleScope
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import com.veltelio.uniwell.presentation.onboarding.viewmodel.EatingScheduleViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OnboardingSetupEatingScheduleFragment(
    private val viewModelFactory: ViewModelFactory,
    private val controller: ReminderScheduleController,
    private val analytics: AnalyticsTracker,
    private val userFlowCoordinator: UserFlowCoordinator
) : BaseDialogFragment(R.layout.f_setup_schedule) {

    override fun getTheme(): Int = R.style.AppTheme_BottomSheetDialog

    private val binding: FSetupScheduleBinding by viewBinding(FSetupScheduleBinding::bind)

    // Shared with the hosting activity
    private val viewModel: EatingScheduleViewModel by activityViewModels { viewModelFactory }

    override fun onDetach() {
        super.onDetach()
        // Detach also happens when the activity is recreated, for example on rotation, and
        // completing only when isChangingConfigurations is not true keeps a recreation from
        // advancing the user flow. A null activity counts as not changing, so the step is
        // completed then.
        if (activity?.isChangingConfigurations != true) userFlowCoordinator.completeCurrentDestination()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after recreation, so the shared view model is set
        // again to meal reminders and this onboarding screen type before any of its flows are
        // collected below.
        viewModel.setup(
            ReminderType.Meals(true),
            NotificationsSetupScreenType.SetupEatingScheduleOnboard
        )
        requireActivity().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.green_dark))
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // The controller only forwards user actions; state changes happen in the view model and
        // come back to the controller through the flows collected below.
        binding.recyclerView.setAdapter(controller.getAdapter())
        controller.setSelectDayListener(viewModel::onDayClicked)
        controller.setSelectTimeListener { viewModel.onTimeClicked(it) }
        controller.setInfoClickListener { viewModel.onInfoClicked() }
        controller.setSwitchListener { viewModel.onSwitchClicked(it) }
        binding.doneButton.setOnClickListener { viewModel.onDoneClicked() }
        binding.skipButton.setOnClickListener { viewModel.onSkipClicked() }

        // Header and events are collected while STARTED, but days, time and switch state only
        // while RESUMED, so those list updates pause whenever the view is started but not resumed.
        viewModel.headerState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { headerState ->
                controller.setHeaderState(headerState)
            }
            .launchIn(viewLifecycleScope)
        viewModel.days
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { days ->
                controller.setDays(days)
            }
            .launchIn(viewLifecycleScope)
        viewModel.time
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { time ->
                controller.setTime(time)
            }
            .launchIn(viewLifecycleScope)

        viewModel.switchState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { state ->
                controller.setSwitchEnabled(state)
            }
            .launchIn(viewLifecycleScope)

        // Each emission dismisses the sheet; the emitted value itself is ignored.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                dismiss()
            }
            .launchIn(viewLifecycleScope)
        // Not wrapped in flowWithLifecycle, so messages reach the controller for as long as the
        // view lifecycle scope is active, including while the view is stopped.
        viewModel.messages
            .onEach { message ->
                controller.setMessage(message)
            }
            .launchIn(viewLifecycleScope)
        // Sent once per view creation, so a recreated view records the event again.
        analytics.trackEvent(AnalyticsEvents.SetupEatingScheduleShown)
    }
}
