package app.ui.dialogs

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.dialogs.DeleteAccountConfirmDialogFragment

/**
 * Negative handler for the restart and deletion dialogs with the same kind rule; it dismisses without calling
 * back.
 */
class DeleteCancelClickListener(private val owner: DialogFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val fragment: DeleteAccountDialogFragment = owner as DeleteAccountDialogFragment
                fragment.dismiss()
            }
            else -> {
                val fragment: DeleteAccountConfirmDialogFragment = owner as DeleteAccountConfirmDialogFragment
                fragment.dismiss()
            }
        }
    }
}
