/*
 * Computes a tracked item's value as the extracted per-serving amount times servingAmount.
 */
package app.tracker

import app.model5.Amount
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import db.FoodItem

internal fun TrackedItem.calculateTrackerValue(extractValue: FoodItem.() -> Amount): Float {
    // The item's own serving, when set, takes the place of the food's.
    val foodValue = (serving ?: food.serving).extractValue()

    return foodValue.value * servingAmount
}
