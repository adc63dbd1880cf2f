/*
 * Only mapItems is overridden: each page's items are mapped through
 * TrackerFoodFromApiMapper.mapAll.
 */
package app.tracker.mapper

import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.mapper3.PagedResponseMapper

class TrackerFoodListMapper(
    private val trackedFoodFromApiMapper: TrackerFoodFromApiMapper
) : PagedResponseMapper<TrackerFoodApiModel, TrackerFood>() {
    override fun mapItems(source: List<TrackerFoodApiModel>) =
        trackedFoodFromApiMapper.mapAll(source)
}
