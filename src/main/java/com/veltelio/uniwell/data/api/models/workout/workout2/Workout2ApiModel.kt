/*
 * Carries one workout as the server sends it, with JSON keys renamed onto properties such as
 * duration to durationSec and workoutType to programTypeInfo. Eight fields are non-null;
 * equipmentItems and programTypeInfo are the only ones that may be null.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.PropertyApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.EquipmentApiModel
import com.veltelio.uniwell.data.api.models.workout.program.ProgramTypeInfoApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.content.WorkoutContentApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Equipment and program type are nullable, so the adapter accepts their JSON keys being absent or
 * null.
 */
@JsonClass(generateAdapter = true)
data class Workout2ApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "media")
    val media: Map<String, String>,
    @Json(name = "duration")
    val durationSec: Int,
    @Json(name = "calories")
    val calories: AmountApiModel,
    @Json(name = "content")
    val content: List<WorkoutContentApiModel>,
    @Json(name = "properties")
    val properties: List<PropertyApiModel>,
    @Json(name = "equipmentItems")
    val equipmentItems: List<EquipmentApiModel>?,
    @Json(name = "analyticWorkoutName")
    val workoutAnalyticsName: String,
    @Json(name = "workoutType")
    val programTypeInfo: ProgramTypeInfoApiModel?,
)
