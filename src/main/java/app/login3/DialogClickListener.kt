package app.login3

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.dialogs.InfoDialogFragment

/**
 * Dialog button listener picked by [kind]; kind 3 is the info dialog's retry button, which closes
 * the dialog without running its onConfirm action.
 */
class DialogClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        (fragment as InfoDialogFragment).dismiss()
    }
}
