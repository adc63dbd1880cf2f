/*
 * Wraps a program update under the JSON key workoutProgramProfile rather than its property name.
 */
package com.veltelio.uniwell.data.api.models.workout.program.update_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateWorkoutProgramRequest(
    @Json(name = "workoutProgramProfile")
    val workoutProgram: UpdateWorkoutProgramApiModel
)
