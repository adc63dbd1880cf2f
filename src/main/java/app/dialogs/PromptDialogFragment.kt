/*
 * Asks whether to enable foreground fasting timer notifications. Approving hands the click to a
 * listener built with this fragment and value 1, while declining only dismisses.
 */
package app.dialogs

import com.veltelio.uniwell.R

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.reminder.ScheduleActionFunction
import app.recipe.dialogs.UpdateNextTimeDisableListener

class PromptDialogFragment : DialogFragment() {
    /**
     * Nothing in this class reads it; the approve listener holds this fragment and so can reach
     * it.
     */
    var presenter: ScheduleActionFunction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(R.string.enable_foreground_fasting_timer_notifications_dialog_title)
            .setMessage(R.string.enable_foreground_fasting_timer_notifications_dialog_message)
            .setPositiveButton(getString(R.string.enable_foreground_fasting_timer_notifications_dialog_approve), UpdateNextTimeDisableListener(this, 1))
            .setNegativeButton(getString(R.string.enable_foreground_fasting_timer_notifications_dialog_decline)) { _, _ -> dismiss() }
            .create()
}
