/*
 * Shows the fasting log-in question dialog as a composable, passing its title, description and
 * action string resources and forwarding dismissal and the user's answer to the given callbacks
 * unchanged.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import app.callbacks5.ActionFunction0
import com.veltelio.uniwell.R
import app.fasting.snackbar.FastingQuestionDialog
import app.database.dao.ConnectionActionFunction

object ConfirmDialog {
    @Composable
    @JvmStatic
    fun showConfirmDialog(onDismiss: ActionFunction0, onDialogAnswer: ConnectionActionFunction) {
        FastingQuestionDialog(
            R.string.fasting_log_in_title,
            R.string.fasting_log_in_description,
            R.string.fasting_log_in_action,
            onDismiss = { onDismiss() },
            onDialogAnswer = { onDialogAnswer(it) }
        )
    }
}
