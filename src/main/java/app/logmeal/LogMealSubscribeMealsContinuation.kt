/*
 * Publishes foods and tracked records to the view model as two lists. Suggestions leave out
 * anything already tracked, and tracked items keep their record id and serving amount. Both inputs
 * start empty, so an invoke before they are set clears both lists.
 */
package app.logmeal

import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.tracker.food.toFoodItem
import tracker.food.models.TrackedFoodRecord

class LogMealSubscribeMealsContinuation(
    val receiver: LogMealViewModel,
    val selectedCount: Int
) {
    var foods: List<TrackerFood> = emptyList()

    var trackedRecords: List<TrackedFoodRecord> = emptyList()

    operator fun invoke() {
        val trackedIds = trackedRecords.map { it.food.id }

        // Foods that are already tracked are not suggested again.
        val remoteItems = foods.filterNot { trackedIds.contains(it.id) }.map {
            // Suggestions get no record id and a quantity of 1. The flag passed is true only when
            // selectedCount is zero or less.
            it.toFoodItem(receiver.unitFormatter, !(selectedCount > 0), trackedRecordId = null, quantity = 1.0f)
        }
        receiver.suggestedFoods.value = remoteItems

        receiver.trackedFoods.value = trackedRecords.map {
            it.food.toFoodItem(
                receiver.unitFormatter,
                !(selectedCount > 0),
                trackedRecordId = it.recordId,
                quantity = it.trackedServingAmount,
            )
        }
    }
}
