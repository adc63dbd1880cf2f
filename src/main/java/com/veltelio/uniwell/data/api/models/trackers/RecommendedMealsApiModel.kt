/*
 * Wraps a list of TrackerFoodApiModel under "items"; as a data class, it compares by that list.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel

@JsonClass(generateAdapter = true)
data class RecommendedMealsApiModel(
    @Json(name = "items") val items: List<TrackerFoodApiModel>
)
