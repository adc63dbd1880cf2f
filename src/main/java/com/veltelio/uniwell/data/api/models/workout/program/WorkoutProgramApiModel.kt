/*
 * Pairs a workout program's info with its profile settings, read from the workoutProgram and
 * workoutProgramProfile keys.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutProgramApiModel(
    @Json(name = "workoutProgram") val info: WorkoutProgramInfoApiModel,
    @Json(name = "workoutProgramProfile") val workoutProgramSettings: WorkoutProgramSettingsApiModel
)
