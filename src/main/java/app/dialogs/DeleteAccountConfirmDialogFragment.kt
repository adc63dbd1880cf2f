/*
 * Asks the user to confirm account deletion, with both buttons handled by listener objects that
 * receive this fragment and the value 1.
 */
package app.dialogs

import com.veltelio.uniwell.R

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.dialogs.DeleteCancelClickListener
import app.ui.dialogs.DeleteConfirmClickListener

class DeleteAccountConfirmDialogFragment : DialogFragment() {
    /**
     * Not invoked anywhere in this class; the click listeners hold this fragment and can reach it
     * through it.
     */
    var callback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(context, theme)
        .setCancelable(false)
        .setTitle(R.string.delete_account_dialog_title)
        .setMessage(R.string.delete_account_dialog_message)
        .setPositiveButton(getString(R.string.delete_account_dialog_yup), DeleteConfirmClickListener(this, 1))
        .setNegativeButton(getString(R.string.delete_account_dialog_opps), DeleteCancelClickListener(this, 1))
        .create()
}
