/*
 * Holds one workout program id, read and written under the JSON key "workoutProgramId".
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChooseAlternativeWorkoutProgramApiModel(
    @Json(name = "workoutProgramId") val programId: Int,
)
