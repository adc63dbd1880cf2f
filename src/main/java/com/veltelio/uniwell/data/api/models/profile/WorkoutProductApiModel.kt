/*
 * Holds a required workout duration and an optional start date, mapped to JSON by a generated
 * Moshi adapter.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutProductApiModel(
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "startDate")
    val startDate: String?
)
