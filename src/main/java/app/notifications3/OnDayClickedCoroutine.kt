/*
 * Handles a day click by passing the unsupported-feature message and the given screen to
 * showErrorAndClose.
 */
package app.notifications3

import app.analytics.events2.Screen
import com.veltelio.uniwell.R

class OnDayClickedCoroutine(
    private val viewModel: ReminderSetupViewModel,
    private val event: Screen,
) {
    suspend operator fun invoke() {
        viewModel.showErrorAndClose(
            R.string.unsupported_feature_loss_impact,
            event
        )
    }
}
