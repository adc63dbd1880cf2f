/*
 * Function object that fills a lazy list with search results. Invoking it on a LazyListScope adds
 * one header item showing the result count and query. It then adds one FoodListItemContent row per
 * TrackerFood, each given the same formatter, enabled flag and both click callbacks. resultCount
 * is used as given and is not derived from searchResults.size, so the header number and the row
 * count can differ.
 */
package app.meals.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.database.dao.DaoActionCallback
import app.amounts.UnitFormatter
import app.logmeal.navigation.FoodSelectedHandler
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import kotlin.Unit

class SearchResultsItemsLambda(
    val searchResults: List<TrackerFood>,
    val resultCount: Int,
    val searchQuery: String,
    val unitFormatter: UnitFormatter,
    val isEnabled: Boolean,
    val onSearchItemClick: DaoActionCallback,
    val onTrackClick: FoodSelectedHandler,
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope,
    ) {
        lazyListScope.item {
            SearchResultCountText(count = resultCount, searchQuery = searchQuery)
        }

        lazyListScope.items(searchResults) { food ->
            FoodListItemContent(
                food = food,
                unitFormatter = unitFormatter,
                isEnabled = isEnabled,
                onSearchItemClick = onSearchItemClick,
                onTrackClick = onTrackClick,
            )
        }
    }
}
