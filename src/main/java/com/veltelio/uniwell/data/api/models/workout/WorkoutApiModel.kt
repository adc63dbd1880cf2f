/*
 * Holds one workout as sent by the API. The first six fields are required and the last five may be
 * null or absent. Three Kotlin names differ from their JSON keys: exercisesCount is
 * countExercises, shortRestDuration is durationPausePerRepeats, and equipment is equipmentItems.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.PropertyApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.EquipmentApiModel

/**
 * Moshi converts this class through WorkoutApiModelJsonAdapter, which enforces the non-null
 * parameters.
 */
@JsonClass(generateAdapter = true)
class WorkoutApiModel(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "name") val name: String,
    @param:Json(name = "duration") val duration: Int,
    @param:Json(name = "calories") val calories: AmountApiModel,
    @param:Json(name = "media") val media: Map<String, String>,
    @param:Json(name = "properties") val properties: List<PropertyApiModel>,
    @param:Json(name = "perfectMatch") val perfectMatch: Boolean?,
    @param:Json(name = "countExercises") val exercisesCount: Int?,
    @param:Json(name = "durationPausePerRepeats") val shortRestDuration: Int?,
    @param:Json(name = "exercises") val exercises: List<WorkoutItemApiModel>?,
    @param:Json(name = "equipmentItems") val equipment: List<EquipmentApiModel>?
)
