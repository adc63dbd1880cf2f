/*
 * Positive-button handler that runs the owner's stored callback, if one is set, and then dismisses
 * the owner.
 */
package app.ui.dialogs

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.dialogs.SecondaryConfirmDialogFragment

class ConfirmClickListener(private val owner: DialogFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // The kind rule matches CancelClickListener. The callback runs before dismiss, so
        // ConfirmDialogFragment.onDismissed fires after onConfirm, and a null callback just closes
        // the dialog.
        when (kind) {
            0 -> {
                val fragment: ConfirmDialogFragment = owner as ConfirmDialogFragment
                fragment.onConfirm.let { it?.invoke() }
                fragment.dismiss()
            }
            else -> {
                val fragment: SecondaryConfirmDialogFragment = owner as SecondaryConfirmDialogFragment
                fragment.pendingCallback.let { it?.invoke() }
                fragment.dismiss()
            }
        }
    }
}
