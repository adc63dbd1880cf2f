/*
 * Request body that wraps workout program settings under the JSON key workoutProgramProfile rather
 * than the property name.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateWorkoutProgramRequest(
    @Json(name = "workoutProgramProfile") val workoutProgram: WorkoutProgramSettingsApiModel
)
