/*
 * Writes the given string into the portion sheet's amount field, disabling the field around
 * setText and re-enabling it afterwards.
 */
package app.recipe.dialogs

import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet

class PortionInputUpdater(
    private val sheet: RecipePortionBottomSheet,
    private val text: String
) {
    fun update() {
        sheet.binding.apply {
            amountEditText.isEnabled = false
            amountEditText.setText(text)
            amountEditText.isEnabled = true
        }
    }
}
