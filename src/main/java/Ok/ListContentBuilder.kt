/*
 * Fills a lazy list with one row per entry of bottomContent, so an empty list adds no rows. Rows
 * get no key; IndexedItemLookup built with NullMapper gives each row's content type, and every row
 * is drawn by a MonetizationItemsContent that holds all the constructor values, wrapped in a
 * ComposableLambda.
 */
package Ok

import com.veltelio.uniwell.presentation.monetization.ConditionLookup
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import app.monetization.ItemSelectionHandler
import app.monetization.SelectionDispatcher
import app.monetization.UserInputsProvider
import app.model.Screen

/**
 * Helper class to create bottom content items for the UI.
 * This handles displaying the actual selection options.
 */
class ListContentBuilder(
    val bottomContent: List<*>,
    val showBottom: Boolean,
    val userInputsProvider: UserInputsProvider,
    val getConditions: ConditionLookup,
    val onSingleChoiceClick: ItemSelectionHandler,
    val onClick: SelectionDispatcher,
    val screenData: Screen
) : Function1<LazyListScope,kotlin.Unit> {

    override operator fun invoke(it:LazyListScope) {
        val listOf= bottomContent.size
        it.items(listOf, null, IndexedItemLookup(NullMapper, bottomContent), ComposableLambda(-632812321, true, MonetizationItemsContent(bottomContent, showBottom, userInputsProvider, getConditions, onSingleChoiceClick, onClick, screenData)))
    }
}
