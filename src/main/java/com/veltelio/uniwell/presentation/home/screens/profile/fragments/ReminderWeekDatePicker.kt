package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.analytics.events2.Screen
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.models.ReminderType
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The week days that the reminders being set up fire on, picked before they are saved: the days that the
 * edited reminders hold are checked (only [DayOfWeek] `selectedDay` when one is given). Confirming gives those
 * reminders the checked days and saves them through the setup screen's view model; no day checked shows the
 * empty-days error instead.
 */
class ReminderWeekDatePicker : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = (requireParentFragment() as NotificationsSetupFragment).viewModel
        val days = DayOfWeek.entries
        val selectedDay = requireArguments().getSerializable(SELECTED_DAY) as DayOfWeek?
        val edited = viewModel.editedReminders.filter { it.type in viewModel.selectedTypes }
        val checked = BooleanArray(days.size) { index ->
            selectedDay?.let { it == days[index] } ?: edited.any { it.days?.contains(days[index].value) == true }
        }
        val title = if (requireArguments().getParcelable<ReminderType>(REMINDERS_TYPE) is ReminderType.MealReminderType)
            R.string.meal_plan_heading else R.string.notifications_setup_title
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMultiChoiceItems(days.map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }.toTypedArray(), checked) { _, index, isChecked ->
                checked[index] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val picked = days.filterIndexed { index, _ -> checked[index] }.map { it.value }
                if (picked.isEmpty()) {
                    viewModel.viewModelScope.launch { viewModel.onDayClicked(Screen.NotificationsSetup) }
                } else {
                    viewModel.editedReminders = viewModel.editedReminders.map {
                        if (it in edited) it.copy(days = picked) else it
                    }
                    viewModel.mutableUiState.value = viewModel.buildUiState(viewModel.editedReminders)
                    viewModel.updateHasChanges()
                    viewModel.saveChanges(Screen.NotificationsSetup)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val STANDARD_REQUEST_KEY = "reminder_week_date_picker"
        private const val SELECTED_DAY = "selectedDay"
        private const val REMINDERS_TYPE = "remindersType"

        /** Shows the picker in [fragmentManager] (a child of the setup screen) under [requestKey]. */
        fun newInstance(
            requestKey: String,
            fragmentManager: FragmentManager,
            remindersType: ReminderType,
            selectedDay: DayOfWeek? = null
        ) = ReminderWeekDatePicker().apply {
            arguments = bundleOf(REMINDERS_TYPE to remindersType, SELECTED_DAY to selectedDay)
        }.show(fragmentManager, requestKey)
    }
}
