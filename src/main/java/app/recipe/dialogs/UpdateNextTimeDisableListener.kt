/*
 * Click listener whose action depends on kind: 0 sets result to false on a
 * RecipeUpdateNextTimeAlertDialog, while any other value treats the dialog as a
 * PromptDialogFragment, invokes its presenter if set and dismisses it.
 */
package app.recipe.dialogs

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.dialogs.PromptDialogFragment
import com.veltelio.uniwell.presentation.recipe.dialog.RecipeUpdateNextTimeAlertDialog

class UpdateNextTimeDisableListener(
    private val dialog: DialogFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // The button index which is ignored, and a dialog of the wrong class for kind throws
        // ClassCastException.
        when (kind) {
            0 -> { (dialog as RecipeUpdateNextTimeAlertDialog).result = false }
            else -> {
                (dialog as PromptDialogFragment).let {
                    it.presenter?.invoke()
                    it.dismiss()
                }
            }
        }
    }
}
