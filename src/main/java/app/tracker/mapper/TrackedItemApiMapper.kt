/*
 * Builds the request model for a tracked item, sending the food's id as the item id.
 */
package app.tracker.mapper

import mapping.Mapper
import app.mapper2.toTrackerFoodSource
import com.veltelio.uniwell.data.api.models.trackers.TrackedItemApiModel
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import db.NutritionKind

class TrackedItemApiMapper : Mapper<TrackedItem, TrackedItemApiModel>() {

    override fun map(source: TrackedItem) = TrackedItemApiModel(
        id = source.food.id,
        trackedFoodId = source.trackedFoodId,
        type = source.type.toTrackerFoodSource(),
        serving = source.serving?.kind?.takeIf { it != NutritionKind.Empty }?.let {
            TrackedItemApiModel.Serving(
                id = it.servingId,
                amount = source.servingAmount
            )
        },
        extraLog = source.extraLog
    )
}
