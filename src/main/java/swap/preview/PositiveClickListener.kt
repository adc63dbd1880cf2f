/*
 * Select-button handler that hands the checked meal to onMealSelected, if one is set, then
 * dismisses the picker.
 */
package swap.preview

import android.content.DialogInterface
import app.ui.binding.RadioPairBinding

class PositiveClickListener(private val binding: RadioPairBinding, private val fragment: MealPickerDialogFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Each button's id was set to its position in meals, so this id serves as the list index.
        val selectedMealId = binding.radioGroup.checkedRadioButtonId
        fragment.onMealSelected?.invoke(fragment.meals[selectedMealId])
        fragment.dismiss()
    }
}
