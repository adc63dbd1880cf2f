/*
 * Cancel-button handler that dismisses the picker without calling onMealSelected.
 */
package swap.preview

import android.content.DialogInterface

class NegativeClickListener(private val fragment: MealPickerDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.dismiss()
    }
}
