/*
 * Shows and edits reminder schedules for the reminder type, source and screen type passed as
 * navigation arguments, which also pick the toolbar title and start the view model. A controller
 * made once per fragment instance supplies the recycler adapter and forwards day, switch, time and
 * info taps to the view model or to handler objects holding this fragment. View-model flows, tied
 * to the view's lifecycle, render state, show message snackbars and enable or disable the title
 * text. The current snackbar is shared between the message collector and onDestroyView.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FNotificationsSetupBinding
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import com.google.android.material.snackbar.Snackbar
import java.time.DayOfWeek
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import app.profile.nav.NotificationsSetupFragmentArgs
import app.notifications3.ReminderSetupViewModel
import analytics.Analytics
import app.database.dao.MixedActionFunction
import app.login3.ActionFunction
import app.profile.nav.ReminderToggleCallback
import app.profile.nav.NotificationsSetupObserver
import app.profile.nav.NotificationsSnackbarObserver

class NotificationsSetupFragment(
    internal val analytics: Analytics
) : BaseFragment(R.layout.f_notifications_setup) {

    private val navArgs by navArgs<NotificationsSetupFragmentArgs>()
    internal val viewModel by viewModels<ReminderSetupViewModel>()
    internal val binding by viewBinding(FNotificationsSetupBinding::bind)
    /**
     * Set in onCreate, which runs before onViewCreated reads it, and kept across view recreation,
     * so a new view reuses the same controller.
     */
    internal lateinit var reminderController: ReminderScheduleController
    /**
     * The snackbar now shown for a message, or null; it is kept so that the next message or the
     * end of the view can dismiss it.
     */
    internal var snackbar: Snackbar? = null

    override fun applyInsets(insets: Insets) {
        // Only the top inset is used, and only on the toolbar.
        binding.toolbar.updatePadding(top = insets.top)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reminderController = ReminderScheduleController(requireActivity())
    }

    override fun onDestroyView() {
        // Dismissed before super so the snackbar, made on binding.root, goes away together with
        // the view.
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the event is logged again each time this screen comes back to
        // the front.
        if (navArgs.remindersType == ReminderType.AltReminderType) {
            analytics log Event.NotificationsSetupViewed
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The meal reminder type gets the meal plan heading; every other type gets the
        // notifications setup title.
        binding.toolbar.title = if (navArgs.remindersType is ReminderType.MealReminderType) getString(R.string.meal_plan_heading) else getString(R.string.notifications_setup_title)
        // Called on each view creation, before any of the flows below are collected.
        viewModel.init(
            navArgs.source,
            navArgs.screenType,
            navArgs.remindersType
        )
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Set again for each new view, because the RecyclerView is new while the controller
        // persists.
        binding.recyclerView.adapter = reminderController.adapter
        // A day chip tap hands over the reminder id and the day number; the day is toggled for that reminder.
        reminderController.selectDayListener = ReminderToggleCallback(this, 0)::invoke
        // Switch toggles go straight to the view model with the controller's arguments.
        reminderController.switchListener = viewModel::onToggleReminder
        // A reminder's time row opens the time picker at the reminder's time.
        reminderController.selectTimeListener = MixedActionFunction(this, 4)::invoke
        reminderController.infoClickListener = ActionFunction(this, ActionFunction.Selector.ACTION5)::invoke
        binding.titleText.setOnClickListener {
            // Uses childFragmentManager so the picker belongs to this fragment, and passes the
            // same reminder type.
            ReminderWeekDatePicker.newInstance(
                requestKey = ReminderWeekDatePicker.STANDARD_REQUEST_KEY,
                fragmentManager = childFragmentManager,
                remindersType = navArgs.remindersType
            )
        }
        // Collection pauses below STARTED and restarts when started again; launching in
        // viewLifecycle ends it with the view.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(NotificationsSetupObserver(this))
            .launchIn(viewLifecycle)

        // Errors are collected only while RESUMED: each shows as a snackbar, a null clears it.
        viewModel.loading.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(NotificationsSnackbarObserver(this))
            .launchIn(viewLifecycle)

        // Collected only while RESUMED, so no message is shown while the screen is paused.
        viewModel.messages.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { message ->
                // A null message clears the one shown before.
                snackbar?.dismiss()
                // A short snackbar on the root view; it is shown at once and stored for later
                // dismissal.
                snackbar = message?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).also { it.show() } }
            }
            .launchIn(viewLifecycle)

        // Enables the action only while there are unsaved changes and nothing is being processed
        combine(
            viewModel.hasChanges,
            viewModel.isProcessing
        ) { hasChanges, isProcessing ->
            binding.titleText.isEnabled = hasChanges && !isProcessing
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycle)
    }
}
