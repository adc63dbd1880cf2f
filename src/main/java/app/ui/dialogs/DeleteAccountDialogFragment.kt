/*
 * Two-button dialog that closes through the Delete listeners with kind 0, which cast their owner
 * back to this class.
 */
package app.ui.dialogs

import android.app.AlertDialog
import com.veltelio.uniwell.R as SR

/**
 * The daily workout's restart prompt; onDeleteConfirmed runs only from the confirm button.
 */
class DeleteAccountDialogFragment : BaseAlertDialogFragment() {

    /**
     * If this is left null, the confirm button still dismisses the dialog but does nothing else.
     */
    var onDeleteConfirmed: (() -> Unit)? = null

    /**
     * The dialog is non-cancelable and has no onDismiss hook, so a close reports nothing beyond
     * the confirm callback.
     */
    override fun createAlertDialog(): AlertDialog {
        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(getString(SR.string.workout_restart_title))
            .setMessage(" ")
            .setPositiveButton(
                getString(SR.string.workout_restart_confirm),
                DeleteConfirmClickListener(this, 0)
            )
            .setNegativeButton(
                getString(SR.string.confirmation_remove_account_cancel),
                DeleteCancelClickListener(this, 0)
            )
            .create()
    }
}
