/*
 * Forwards each emitted text from the portion field to the view model as a string, along with the
 * screen data from the sheet's arguments and false as the flag.
 */
package app.recipe.dialogs

import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet
import kotlinx.coroutines.flow.FlowCollector

class PortionValueCollector(
    private val sheet: RecipePortionBottomSheet
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        val viewModel = sheet.viewModel
        val navData = sheet.args.screenData
        viewModel.onPortionChanged(value.toString(), navData, false)
    }
}
