/*
 * Base for dialog fragments that build a platform AlertDialog and show it with the system bars
 * hidden; subclasses supply only createAlertDialog, and the final overrides fix the window
 * handling.
 */
package app.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment

abstract class BaseAlertDialogFragment : DialogFragment() {

    abstract fun createAlertDialog(): AlertDialog

    /**
     * The window is unfocusable while show() runs and becomes focusable right after. If the window
     * is null, the dialog is returned unshown and the flags are never touched.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createAlertDialog()
        dialog.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            dialog.show()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        return dialog
    }

    final override fun onResume() {
        super.onResume()
        // insets controller for the dialog window, picked by API level
        dialog?.window?.let { window ->
            val decorView = window.decorView
            // The compat controller picks the platform insets controller from API 30, the
            // window-based version below that.
            val insetsCompat = WindowInsetsControllerCompat(window, decorView)
            // This runs on every resume, so the bars are hidden again on return, and an edge swipe
            // shows them only briefly.
            insetsCompat.hide(WindowInsetsCompat.Type.systemBars())
            insetsCompat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
