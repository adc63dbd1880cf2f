/*
 * Takes a freshly loaded reminder list into the reminder setup view model. It first reports
 * reminders not seen in the previous load as analytics user properties. It then replaces the
 * existing, edited and saved lists and rebuilds the UI state from the reminders whose type is
 * selected.
 */
package app.notifications3

import analytics3.UserProperty
import com.veltelio.uniwell.domain.models.Reminder

class LoadRemindersCoroutine(private val viewModel: ReminderSetupViewModel) {
    suspend operator fun invoke(reminders: List<Reminder>) {
        // On the first load existingReminders is empty, so nothing is reported. Later loads report
        // only reminders not equal to one already held.
        if (viewModel.existingReminders.isNotEmpty()) {
            for (reminder in reminders) {
                if (reminder !in viewModel.existingReminders) {
                    val type = when (reminder.type) {
                        Reminder.Type.Meal -> "meals"
                        Reminder.Type.Workout -> "workouts"
                        Reminder.Type.Water -> "water"
                        Reminder.Type.Unknown -> "unknown"
                    }
                    // Example: an enabled Water reminder with id 7 sets "reminder_water_7_enabled"
                    // to "1".
                    val propertyName = "reminder_${type}_${reminder.id}_enabled"
                    viewModel.analytics.setUserProperty(UserProperty.CustomProperty(propertyName), if (reminder.isEnabled) "1" else "2")
                }
            }
        }
        // The full unfiltered list is stored, so the next load compares against every reminder,
        // not only the selected types.
        viewModel.existingReminders = reminders
        viewModel.editedReminders = reminders.filter { it.type in viewModel.selectedTypes }
        // savedReminders refers to the same filtered list as editedReminders at this point.
        viewModel.savedReminders = viewModel.editedReminders
        viewModel.mutableUiState.value = viewModel.buildUiState(viewModel.editedReminders)
        viewModel.checkReminderTimes(viewModel.editedReminders)
    }
}
