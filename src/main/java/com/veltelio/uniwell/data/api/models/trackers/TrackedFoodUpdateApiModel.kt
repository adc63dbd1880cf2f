/*
 * Describes a JSON object with an "id" that defaults to null and a nullable "serving" object
 * holding a required string id and float amount.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackedFoodUpdateApiModel(
    @Json(name = "id") val trackedFoodId: String? = null,
    @Json(name = "serving") val serving: Serving?
) {

    @JsonClass(generateAdapter = true)
    class Serving(
        @Json(name = "id") val id: String,
        @Json(name = "amount") val amount: Float
    )
}
