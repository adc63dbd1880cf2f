/*
 * Links one tracked food record's id to the food it refers to and to its serving data.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackedFoodRecordApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "food") val food: TrackerFoodApiModel,
    @Json(name = "serving") val serving: TrackedServingApiModel
)
