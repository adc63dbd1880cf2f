/*
 * A request body with two required integers: workoutProgramElementId and difficultyRating, each
 * under a JSON key of the same name.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RateWorkoutBodyApiModel(
    @Json(name = "workoutProgramElementId")
    val workoutProgramElementId: Int,
    @Json(name = "difficultyRating")
    val difficultyRating: Int,
)
