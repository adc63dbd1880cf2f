/*
 * Yes/no dialog that reports a confirm through onConfirm and every close through onDismissed. Both
 * buttons use kind 0, so the shared listeners cast back to this class.
 */
package app.ui.dialogs

import android.app.AlertDialog
import android.content.DialogInterface
import callbacks.ClickAction
import callbacks.DismissAction
import com.veltelio.uniwell.R as SR

class ConfirmDialogFragment : BaseAlertDialogFragment() {

    var onConfirm: ClickAction? = null
    var onDismissed: DismissAction? = null

    override fun createAlertDialog(): AlertDialog {
        // Not cancelable, so back presses and outside taps do not close it; only the buttons or a
        // direct dismiss do.
        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(getString(SR.string.dialog_workout_save_save))
            .setMessage(" ")
            .setPositiveButton(
                getString(SR.string.general_yes),
                ConfirmClickListener(this, 0)
            )
            .setNegativeButton(
                getString(SR.string.general_no),
                CancelClickListener(this, 0)
            )
            .create()
    }

    /**
     * super runs first and then onDismissed, for either button. After a yes, onDismissed follows
     * onConfirm.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }
}
