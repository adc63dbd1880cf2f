/*
 * Pairs a TrackerFood with its optional FoodItem serving and the amount tracked, under a String
 * id.
 */
package tracker.food.models

import db.FoodItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood

data class TrackedFoodRecord(
    val id: String,
    val food: TrackerFood,
    val trackedServing: FoodItem?,
    val trackedServingAmount: Float
)
