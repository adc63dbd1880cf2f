package com.veltelio.uniwell.data.api.models.workout

import xe0.Json
import xe0.JsonClass

/**
 * number and workout are both required; neither has a default.
 */
@JsonClass(generateAdapter = true)
class DayWorkoutApiModel(
    @Json(name = "number") val number: Int,
    @Json(name = "workout") val workout: WorkoutApiModel
)
