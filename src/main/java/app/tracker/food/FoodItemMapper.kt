/*
 * Maps a TrackerFood onto a MealCardItem, scaling the portion's calories by the given quantity and
 * keeping the food itself as payload.
 */
package app.tracker.food

import math.roundValue
import app.model5.Amount
import app.tracker.ui.MealCardItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.amounts.UnitFormatter

fun TrackerFood.toFoodItem(
    unitFormatter: UnitFormatter,
    isTrackEnabled: Boolean,
    trackedRecordId: String?,
    quantity: Float
): MealCardItem {
    // The formatted label and the rounded calories number both come from this one scaled amount,
    // so they agree.
    val amount: Amount = portion.calories.forQuantity(quantity)
    return MealCardItem(
        id = id,
        title = name,
        subtitle = portion.description,
        caloriesAmount = unitFormatter.format(amount, withName = true).toString(),
        calories = amount.value.roundValue(),
        type = type,
        trackedRecordId = trackedRecordId,
        isTrackEnabled = isTrackEnabled,
        payload = this
    )
}
