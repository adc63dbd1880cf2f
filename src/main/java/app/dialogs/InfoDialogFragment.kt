/*
 * Shows a sync error with an empty message. Skip is routed to a handler built with value 1 and
 * retry to a listener built with value 3, each given this fragment.
 */
package app.dialogs

import com.veltelio.uniwell.R

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.login3.DialogClickHandler
import app.login3.DialogClickListener
import app.ui.actions.ViewActionThunk

class InfoDialogFragment : DialogFragment() {

    /**
     * Not read inside this class; reachable through the fragment that the listeners hold.
     */
    var onConfirm: ViewActionThunk? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(R.string.error_screen_sync_title)
            .setMessage("")
            .setPositiveButton(getString(R.string.error_screen_sync_skip), DialogClickHandler(this, 1))
            .setNegativeButton(getString(R.string.error_screen_sync_retry), DialogClickListener(this, 3))
            .create()
    }
}
