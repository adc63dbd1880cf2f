/*
 * Describes a tracked item as JSON: required id, type and extraLog values, a nullable
 * trackedFoodId, and a nullable serving object made of a required string id and float amount.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import meal.api.DataSource

@JsonClass(generateAdapter = true)
class TrackedItemApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "trackedFoodId") val trackedFoodId: String?,
    @Json(name = "type") val type: DataSource,
    @Json(name = "serving") val serving: Serving?,
    @Json(name = "extraLog") val extraLog: Boolean
) {
    @JsonClass(generateAdapter = true)
    class Serving(
        @Json(name = "id") val id: String,
        @Json(name = "amount") val amount: Float
    )
}
