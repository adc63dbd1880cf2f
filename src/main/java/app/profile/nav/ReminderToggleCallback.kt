package app.profile.nav

import androidx.lifecycle.viewModelScope
import app.analytics.events2.Screen
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment
import kotlinx.coroutines.launch

/**
 * Shared two-argument callback: kind 0 toggles a day of a reminder on the notifications setup screen,
 * any other kind is an Intercom lambda the optimizer merged here (its SDK keeps it private).
 */
class ReminderToggleCallback(private val target: Any, private val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Kind 0 expects a reminder id String and a day Int; any other kind expects two Ints. Other
     * argument types throw ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val reminderId = first as String
                val day = second as Int
                val fragment = target as NotificationsSetupFragment
                val viewModel = fragment.viewModel
                val eventScreen = Screen.NotificationsSetup
                // An unknown reminder id leaves everything unchanged.
                val reminder = viewModel.editedReminders.firstOrNull { it.id == reminderId }
                reminder?.let {
                    val isActiveDay = reminder.days?.contains(day) ?: false
                    // Null days count as an empty list, so the first tap adds that day.
                    val reminderDays = reminder.days?.toMutableList()?: mutableListOf()
                    if (isActiveDay) {
                        reminderDays.remove(day)
                    } else {
                        reminderDays.add(day)
                    }
                    // Removing the last active day is never stored; the view model's day-click
                    // handler runs instead, so a reminder keeps at least one day.
                    if (reminderDays.isEmpty()) {
                        viewModel.viewModelScope.launch {
                            viewModel.onDayClicked(eventScreen)
                        }
                    } else {
                        viewModel.editedReminders = viewModel.editedReminders.map { r ->
                            if (r.id == reminder.id) r.copy(
                                days = reminderDays
                            )
                            else r
                        }
                        // The UI state is rebuilt from the edited list and the changes flag
                        // refreshed after each stored toggle.
                        viewModel.mutableUiState.value = viewModel.buildUiState(viewModel.editedReminders)
                        viewModel.updateHasChanges()
                    }
                }
                return Unit
            }
            // Intercom's own lambda (the conversation screen's two-int callback), merged here by the optimizer.
            else -> error("Intercom lambda: the served SDK keeps it (ConversationScreenKt.ConversationScreen\$lambda\$75\$lambda\$74, private)")
        }
    }
}
