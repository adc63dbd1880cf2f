/*
 * Runs one of several unrelated actions picked by selector, casting receiver to the type that case
 * expects; a receiver of the wrong type throws ClassCastException. Cases 3 and 5 return Unit after
 * their side effect, and case 4 returns a Boolean. Any selector other than 0 to 5 falls through to
 * the else branch.
 */
package app.lambdas

import app.callbacks2.ConfigurationDaoImpl
import app.onboarding.mealtimes.EatingGroupSelectAction
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordBottomDialog
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeController
import com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment.LanvaNorAiAnalyzingFragment
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import scanmeal.ScanMealAiAnalyzingAction

class DispatchLambda(
    val receiver: Any,
    val selector: Int
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> (receiver as SolriNexEditRecordBottomDialog).defaultViewModelProviderFactory
        1 -> RecipeController.invokeServingIncreased(receiver as RecipeController)
        2 -> ConfigurationDaoImpl(receiver as AppDatabase_Impl)
        3 -> {
            (receiver as LanvaNorAiAnalyzingFragment).viewModel.onAction(ScanMealAiAnalyzingAction.CancelScan)
            Unit
        }
        4 -> {
            val layoutInfo = (receiver as LazyListState).layoutInfo
            var totalCount = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            var nearEnd = false
            // With no visible item, the index counts as 0, so nextIndex is 1.
            val nextIndex = (lastVisible?.index ?: 0) + 1
            // true once the last visible item is within 8 items of the end of the list
            if (totalCount > 0) {
                // Example: 20 items with the last visible index 11 gives nextIndex 12 against a
                // threshold of 12, so true; index 10 gives 11, so false. An empty list stays
                // false.
                totalCount -= 8
                if (nextIndex >= totalCount) {
                    nearEnd = true
                }
            }
            nearEnd
        }
        5 -> {
            (receiver as EatingGroupSelectAction).invoke()
            Unit
        }
        else -> TicketsListReducerKt.b(receiver as LazyPagingItems<*>)
    }
}
