/*
 * Delegates saving to the view model's saveReminders, passing along the given screen.
 */
package app.notifications3

import app.analytics.events2.Screen

class SaveChangesCoroutine(
    private val viewModel: ReminderSetupViewModel,
    private val event: Screen,
) {
    suspend operator fun invoke() {
        viewModel.saveReminders(event)
    }
}
