package conversion

import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import tracker.food.models.TrackedFoodRecord

/** A food to be tracked with its default serving, amount 1; not yet a record. */
fun TrackerFood.toTrackerFoodEntry(extraLog: Boolean): TrackedItem = TrackedItem(
    food = this,
    trackedFoodId = null,
    type = type,
    serving = serving,
    servingAmount = 1f,
    extraLog = extraLog,
)

/** A tracked record as the item that was tracked. */
fun TrackedFoodRecord.toTrackerFoodEntry(extraLog: Boolean): TrackedItem = TrackedItem(
    food = food,
    trackedFoodId = id,
    type = food.type,
    serving = trackedServing,
    servingAmount = trackedServingAmount,
    extraLog = extraLog,
)
