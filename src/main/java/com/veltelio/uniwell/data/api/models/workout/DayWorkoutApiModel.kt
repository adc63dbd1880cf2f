/*
 * Pairs a day number with its workout, and Moshi requires both keys when reading.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DayWorkoutApiModel(
    @Json(name = "number") val number: Int,
    @Json(name = "workout") val workout: WorkoutApiModel
)
