package app.ui.dialogs

import android.app.AlertDialog
import com.veltelio.uniwell.R as SR

/**
 * Account removal prompt; onDeleteConfirmed runs only from the confirm button.
 */
class DeleteAccountDialogFragment : BaseAlertDialogFragment() {

    var onDeleteConfirmed: (() -> Unit)? = null

    override fun createAlertDialog(): AlertDialog {
        // Not cancelable, so back or an outside tap cannot close it; a single-space message is
        // set.
        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(getString(SR.string.confirmation_remove_account_title))
            .setMessage(" ")
            .setPositiveButton(
                getString(SR.string.confirmation_remove_account_confirm),
                DeleteConfirmClickListener(this, 0)
            )
            .setNegativeButton(
                getString(SR.string.confirmation_remove_account_cancel),
                DeleteCancelClickListener(this, 0)
            )
            .create()
    }
}
