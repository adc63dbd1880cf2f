/*
 * Handles a time picked for one reminder. It replaces that reminder's time, matched by id, in the
 * view model's edited list, then rebuilds the UI state and rechecks for unsaved changes.
 */
package app.profile.nav

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.veltelio.uniwell.domain.models.Reminder
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment
import java.time.LocalTime
import app.time4.roundToTenMinutes

class ReminderTimeSetListener(
    private val fragment: NotificationsSetupFragment,
    private val reminder: Reminder
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val viewModel = fragment.viewModel
        val time = LocalTime.of(hourOfDay, minute).run {
            // Only meal reminders are rounded to ten minutes; other types keep the exact picked
            // time.
            if (reminder.type == Reminder.Type.Meal) roundToTenMinutes() else this
        }
        viewModel.editedReminders = viewModel.editedReminders.map { r ->
            if (r.id == reminder.id) r.copy(
                time = time
            )
            else r
        }
        // This must follow the reassignment, because the state is built from the new list.
        viewModel.mutableUiState.value = viewModel.buildUiState(viewModel.editedReminders)
        viewModel.updateHasChanges()
    }

}
