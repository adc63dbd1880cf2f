/*
 * Describes the JSON of program settings. The generated adapter requires originalWorkoutProgramId,
 * type and workoutPlace, while the other keys may be absent or null. The key
 * "originalWorkoutProgramId" is stored as programId, and "type" as programTypeInfo.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutProgramSettingsApiModel(
    @Json(name = "originalWorkoutProgramId") val programId: String,
    @Json(name = "problemZones") val problemZones: List<WorkoutSettingApiModel>?,
    @Json(name = "goal") val goal: WorkoutSettingApiModel?,
    @Json(name = "equipment") val equipment: WorkoutSettingApiModel?,
    @Json(name = "difficulty") val difficulty: WorkoutSettingApiModel?,
    @Json(name = "fitnessLevel") val fitnessLevel: Int?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "type") val programTypeInfo: ProgramTypeInfoApiModel,
    @Json(name = "workoutPlace") val workoutPlace: WorkoutSettingApiModel,
)
