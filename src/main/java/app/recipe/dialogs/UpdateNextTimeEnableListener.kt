/*
 * Click listener keyed by kind: 0 sets result to true on a RecipeUpdateNextTimeAlertDialog, and
 * any other value dismisses the dialog as an InfoActionDialogFragment.
 */
package app.recipe.dialogs

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.dialogs.InfoActionDialogFragment
import com.veltelio.uniwell.presentation.recipe.dialog.RecipeUpdateNextTimeAlertDialog

class UpdateNextTimeEnableListener(
    private val dialog: DialogFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // A dialog whose class does not match kind throws ClassCastException, and which is never
        // read.
        when (kind) {
            0 -> { (dialog as RecipeUpdateNextTimeAlertDialog).result = true }
            else -> {
                (dialog as InfoActionDialogFragment).dismiss()
            }
        }
    }
}
