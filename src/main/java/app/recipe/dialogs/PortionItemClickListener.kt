/*
 * Handles a pick from the portion unit dropdown. It stores the picked unit in the sheet's view
 * model, and when an amount is typed and the unit type changed, it recomputes that amount. The
 * view model's previousInput and currentInput carry the last converted text and the text it came
 * from between picks.
 */
package app.recipe.dialogs

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.picker.SelectableListAdapter
import app.ui2.formatFloat
import app.ui2.hideKeyboard
import app.ui2.parseFloatOrZero
import app.ui2.toAlpha
import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet

class PortionItemClickListener(
    private val parentView: AppCompatAutoCompleteTextView,
    private val sheet: RecipePortionBottomSheet
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parentView.hideKeyboard()
        val adapter = sheet.binding.suggestionInput.adapter
        // A pick is ignored unless the dropdown uses a SelectableListAdapter and the position
        // yields an item.
        val listAdapter = adapter as? SelectableListAdapter ?: return
        val item = if (position in 0..listAdapter.items.size) {
            listAdapter.items[position]
        } else {
            null
        } ?: return

        val vm = sheet.viewModel
        val inputText = sheet.binding.valueEditText.text?.toString().orEmpty()
        val navData = sheet.navArgs.screenData
        // This is compared before the assignment below, so it reflects the old unit. A blank
        // amount or an unchanged type only swaps the unit.
        val sameType = vm.portionAmount.typeName == item.typeName
        vm.portionAmount = item
        if (inputText.isBlank()) return
        if (!sameType) {
            // Example: typing 3 and switching units converts 3, stores the result as previousInput
            // and 3 as currentInput. Switching again while the field still reads that result
            // restores 3 from currentInput instead of converting the converted value, then swaps
            // the two.
            if (inputText != vm.previousInput) {
                // Convert the entered amount from the previous portion unit to the selected one
                val sourceAmount = parseFloatOrZero(inputText)
                val sourcePortion = navData.portionAmount
                val extraPortion = navData.portionExtraAmount
                // The divisor depends on whether the picked type matches the main portion. If
                // toAlpha gave 50 for the extra and 100 for the main portion, 3 becomes 1.5.
                val converted = if (item.type == sourcePortion.type) {
                    (sourceAmount * toAlpha(extraPortion?.grammePerUnit)) / toAlpha(sourcePortion.grammePerUnit)
                } else {
                    (sourceAmount * toAlpha(sourcePortion.grammePerUnit)) / toAlpha(extraPortion?.grammePerUnit)
                }
                val result = formatFloat(converted, 2)
                vm.onPortionChanged(result, navData, true)
                vm.previousInput = result
                vm.currentInput = inputText
            } else {
                val parsed = parseFloatOrZero(vm.currentInput)
                val result = formatFloat(parsed, 2)
                vm.mutableSaveEnabled.post(result)
                vm.previousInput = vm.currentInput
                vm.currentInput = inputText
            }
        }
    }
}
