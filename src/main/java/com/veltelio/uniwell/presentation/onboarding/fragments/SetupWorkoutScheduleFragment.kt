/*
 * Builds the onboarding screen where workout reminders are set per day. A list controller renders
 * the reminders from the view model and forwards day taps, switch toggles and time picks back to
 * it. The view model's flows drive the list, the continue button's enabled state and which
 * bulk-select buttons show. All wiring happens in onViewCreated, after the view model is told
 * which reminder type and screen it serves.
 */
package com.veltelio.uniwell.presentation.onboarding.fragments

import analytics.Analytics
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FSetupScheduleBinding
import app.dialog.BaseFragment
import com.veltelio.uniwell.presentation.home.screens.profile.models.NotificationsSetupScreenType
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import com.unimeal.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import onboarding.ReminderTimeListener
import extensions.setStatusBarColor
import app.dialog.viewBinding
import viewmodels.SetupWorkoutScheduleViewModel

class SetupWorkoutScheduleFragment(
    private val controller: ReminderScheduleController,
    private val analytics: Analytics
) : BaseFragment(R.layout.f_setup_schedule) {

    val vm: SetupWorkoutScheduleViewModel by viewModels()
    val binding: FSetupScheduleBinding by viewBinding(FSetupScheduleBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first in this method, ahead of wiring listeners and collecting flows, and runs
        // again whenever the view is recreated.
        vm.onScreenShown(ReminderType.Workout, NotificationsSetupScreenType.SetupWorkoutScheduleOnboard)

        requireActivity().setStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.colorBlack5)
        )
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        binding.recyclerView.adapter = controller.adapter
        controller.setSelectDayListener(vm::onDayClicked)
        controller.setSwitchListener(vm::onEnableReminder)
        // A reminder with no time set opens the picker at 00:00, while one at 7:30 opens at hour
        // 7, minute 30. The clock style follows the device's 24-hour setting, and the chosen time
        // goes to ReminderTimeListener along with this fragment and the reminder.
        controller.setSelectTimeListener { reminder ->
            TimePickerDialog(
                requireContext(),
                ReminderTimeListener(this, reminder),
                reminder.time?.hour ?: 0,
                reminder.time?.minute ?: 0,
                DateFormat.is24HourFormat(requireContext())
            ).show()
        }

        binding.continueButton.setOnClickListener { vm.onContinueClicked() }
        binding.selectAllButton.setOnClickListener { vm.onSelectAll() }
        binding.unselectAllButton.setOnClickListener { vm.onSelectNone() }

        // The enabled state is collected while the view is at least STARTED. The list and
        // visibility flows below use RESUMED, so they stop collecting as soon as the view leaves
        // RESUMED and restart when it returns.
        vm.continueEnabled.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach {
            binding.continueButton.isEnabled = it
        }.launchIn(lifecycleScope)

        // Each emission replaces the controller's data set, which the adapter attached above then
        // displays.
        vm.reminders.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach {
            controller.setData(it)
        }.launchIn(lifecycleScope)

        // The two visibility flows are independent, so whether one, both or neither button shows
        // depends only on the view model.
        vm.selectAllVisible.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach {
            binding.selectAllButton.isVisible = it
        }.launchIn(lifecycleScope)

        vm.unselectAllVisible.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach {
            binding.unselectAllButton.isVisible = it
        }.launchIn(lifecycleScope)

        // Tracked on each view creation after all wiring, without the source property the eating
        // schedule screen sends.
        analytics.track(Event.SetupWorkoutScheduleShown)
    }
}
