/*
 * Turns the food at index into a FoodItemRow. Its name becomes the title and its description the
 * kcal text. Its serving amount is converted by unitFormatter and then formatted as the weight,
 * and both click actions are bound to this food.
 */
package app.meals.ui

import androidx.compose.runtime.Composable
import app.foodsearch.ActionDispatcher
import app.fasting.compose.ViewActionHandler
import app.amounts.UnitFormatter
import com.veltelio.uniwell.domain.models.trackers.TrackerFood

@Composable
internal fun FoodListItemContent(
    listItems: List<TrackerFood>,
    unitFormatter: UnitFormatter,
    isUnitVisible: Boolean,
    onAction: ActionDispatcher,
    onCategoryAction: ViewActionHandler,
    index: Int
) {
    // index must lie within listItems or this throws.
    val food = listItems[index]
    val weight = UnitFormatter.format(
        unitFormatter.convert(food.serving.amount, true)
    )
    FoodItemRow(
        title = food.name,
        kcal = food.description,
        isUnitVisible = isUnitVisible,
        weight = weight,
        onItemClick = FoodClickAction(onAction, food),
        onTrackClick = TrackClickAction(onCategoryAction, food)
    )
}
