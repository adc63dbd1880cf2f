/*
 * Shows an items-limit notice. The positive button runs an optional launch function, and the
 * negative button goes to a listener given this fragment and the value 1.
 */
package app.dialogs

import com.veltelio.uniwell.R

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.profile.nav.ViewModelLaunchFunction
import app.recipe.dialogs.UpdateNextTimeEnableListener

class InfoActionDialogFragment : DialogFragment() {
    var onConfirm: ViewModelLaunchFunction? = null

    /**
     * The positive handler dismisses exactly once. If onConfirm is null or returns null, the elvis
     * branch dismisses; otherwise also does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(R.string.error_screen_items_limit_title)
            .setMessage(" ")
            .setPositiveButton(getString(R.string.error_screen_items_limit_confirm)) { _, _ ->
                onConfirm?.invoke()?.also { dismiss() } ?: dismiss()
            }
            .setNegativeButton(getString(R.string.error_screen_items_limit_dismiss), UpdateNextTimeEnableListener(this, 1))
            .create()
}
