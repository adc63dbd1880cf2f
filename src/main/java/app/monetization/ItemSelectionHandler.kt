/*
 * A two-argument callback that hands a chosen ConditionalItem and its Selection2 to the view
 * model's handleItemSelection, along with the Screen given at construction.
 */
package app.monetization

import app.content.ConditionalItem
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import selection.Selection2

class ItemSelectionHandler(
    private val fragment: MonetizationFragment,
    private val screenData: Screen
) : (ConditionalItem, Selection2) -> Unit {
    override
    fun invoke(
        mediaObject: ConditionalItem,
        selection: Selection2
    ) {
        fragment.viewModel.handleItemSelection(
            screenData,
            mediaObject,
            selection
        )
    }
}
