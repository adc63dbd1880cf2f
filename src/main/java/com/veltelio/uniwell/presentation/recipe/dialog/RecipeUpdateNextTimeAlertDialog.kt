/*
 * Asks a yes-or-no question that can't be cancelled and reports the choice to a fragment result
 * listener under REQUEST_KEY when the dialog is destroyed. The buttons only set result; the answer
 * leaves in onDestroy.
 */
package com.veltelio.uniwell.presentation.recipe.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog.BaseDialogFragment
import com.veltelio.uniwell.R

class RecipeUpdateNextTimeAlertDialog : BaseDialogFragment() {

    /**
     * Starts false; Yes sets it true and No sets it back to false.
     */
    var result = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps can't close it, so only the two buttons end it.
        isCancelable = false
        return AlertDialog.Builder(context, theme)
            .setTitle(getString(R.string.Alert_Change))
            .setMessage(getString(R.string.Alert_Change_message))
            .setPositiveButton(R.string.Vip_Fail_Btn_Yes) { _, _ -> result = true }
            .setNegativeButton(getString(R.string.Vip_Fail_Btn_No)) { _, _ -> result = false }
            .create()
    }

    override fun onDestroy() {
        // The result is sent on every destroy except a configuration change, so a listener gets
        // one answer; with cancelling disabled, it stays false unless Yes was pressed.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    KEY_EXTRA_RESULT to result
                )
            )
        }
        super.onDestroy()
    }

    companion object {
        /**
         * A listener registers with REQUEST_KEY and reads a Boolean under KEY_EXTRA_RESULT.
         */
        const val REQUEST_KEY = "com.veltelio.uniwell.recipe.update.next.time.closed"
        const val KEY_EXTRA_RESULT = "com.veltelio.uniwell.recipe.update.next.time.result"
    }
}
