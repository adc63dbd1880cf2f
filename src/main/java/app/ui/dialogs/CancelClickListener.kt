/*
 * Negative-button handler that only dismisses its owner and invokes no callback.
 */
package app.ui.dialogs

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.dialogs.SecondaryConfirmDialogFragment

class CancelClickListener(private val owner: DialogFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // kind picks the cast: 0 expects a ConfirmDialogFragment and any other value a
        // SecondaryConfirmDialogFragment. An owner of the other type throws ClassCastException.
        when (kind) {
            0 -> {
                val fragment: ConfirmDialogFragment = owner as ConfirmDialogFragment
                fragment.dismiss()
            }
            else -> {
                val fragment: SecondaryConfirmDialogFragment = owner as SecondaryConfirmDialogFragment
                fragment.dismiss()
            }
        }
    }
}
