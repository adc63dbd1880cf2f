/*
 * Shows a secondary onboarding confirmation, delegating both approve and cancel clicks to listener
 * objects built with this fragment and the value 1.
 */
package app.dialogs

import com.veltelio.uniwell.R

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.dialogs.CancelClickListener
import app.ui.dialogs.ConfirmClickListener

class SecondaryConfirmDialogFragment : DialogFragment() {
    /**
     * No code in this class calls it; either listener can reach it through the fragment it holds.
     */
    var pendingCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(R.string.onboarding_secondary_dialog_title)
            .setMessage(R.string.onboarding_secondary_dialog_body)
            .setPositiveButton(getString(R.string.onboarding_secondary_dialog_approve), ConfirmClickListener(this, 1))
            .setNegativeButton(getString(R.string.onboarding_secondary_dialog_cancel), CancelClickListener(this, 1))
            .create()
}
