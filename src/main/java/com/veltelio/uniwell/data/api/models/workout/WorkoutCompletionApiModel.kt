/*
 * Holds an optional program element id, read from the JSON key userWorkoutProgramElementId into a
 * property with a different Kotlin name.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutCompletionApiModel(
    @Json(name = "userWorkoutProgramElementId")
    val workoutProgramElementId: Int?,
)
