/*
 * Holds the fields of a workout program update for Moshi JSON. Only workoutProgramType and
 * workoutPlace must be present and non-null; every other field may be null. Each property keeps
 * its own name as its JSON key.
 */
package com.veltelio.uniwell.data.api.models.workout.program.update_program

import com.veltelio.uniwell.data.api.models.workout.program.WorkoutSettingApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWorkoutProgramApiModel(
    @Json(name = "problemZones")
    val problemZones: List<WorkoutSettingApiModel>?,
    @Json(name = "goal")
    val goal: WorkoutSettingApiModel?,
    @Json(name = "equipment")
    val equipment: WorkoutSettingApiModel?,
    @Json(name = "difficulty")
    val difficulty: WorkoutSettingApiModel?,
    @Json(name = "fitnessLevel")
    val fitnessLevel: Int?,
    @Json(name = "workoutProgramType")
    val workoutProgramType: String,
    @Json(name = "workoutPlace")
    val workoutPlace: WorkoutSettingApiModel,
)
