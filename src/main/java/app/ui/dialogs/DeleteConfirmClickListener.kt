package app.ui.dialogs

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.dialogs.DeleteAccountConfirmDialogFragment

/**
 * Positive handler for the workout restart and account deletion; kind 0 casts to
 * DeleteAccountDialogFragment (the restart), any other value to DeleteAccountConfirmDialogFragment.
 */
class DeleteConfirmClickListener(private val owner: DialogFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val fragment: DeleteAccountDialogFragment = owner as DeleteAccountDialogFragment
                // Callback first, then dismiss; a null callback just dismisses.
                fragment.onDeleteConfirmed.let { it?.invoke() }
                fragment.dismiss()
            }
            else -> {
                val fragment: DeleteAccountConfirmDialogFragment = owner as DeleteAccountConfirmDialogFragment
                fragment.callback.let { it?.invoke() }
                fragment.dismiss()
            }
        }
    }
}
