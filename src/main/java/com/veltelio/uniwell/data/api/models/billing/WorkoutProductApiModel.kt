/*
 * Workout product JSON shape with a required integer duration and an optional start date string.
 */
package com.veltelio.uniwell.data.api.models.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutProductApiModel(
    @Json(name = "duration") val duration: Int,
    @Json(name = "startDate") val startDate: String?
)
