/*
 * Forwards each selection made on a conditional item to the fragment's view model as a
 * two-argument callback, together with the screen fixed at construction.
 */
package app.monetization

import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import app.content.ConditionalItem
import app.model.Screen
import selection.Selection2

class SelectionHandler(
    private val fragment: MonetizationFragment,
    private val screenData: Screen,
) : (ConditionalItem, Selection2) -> Unit {
    override fun invoke(selectableContainer: ConditionalItem, userSelectionContent: Selection2) {
        fragment.viewModel.handleItemSelection(screenData, selectableContainer, userSelectionContent)
    }
}
