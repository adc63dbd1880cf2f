/*
 * Shows a fixed log-in prompt whose two buttons run optional callbacks before dismissing.
 */
package app.dialogs

import com.veltelio.uniwell.R

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class ConfirmDialogFragment : DialogFragment() {
    /**
     * Run by the positive button. The dismiss call is chained with also on the nullable result, so
     * the dialog closes whether or not this is set.
     */
    var onConfirm: (() -> Unit)? = null

    /** Run by the negative button before the dialog closes; null only dismisses. */
    var onCancel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(R.string.need_to_log_in_dialog_title)
            .setMessage(R.string.need_to_log_in_dialog_body)
            .setPositiveButton(getString(R.string.login)) { _, _ -> onConfirm?.invoke().also { dismiss() } }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> onCancel?.invoke().also { dismiss() } }
            .create()
    }
}
