/*
 * Holds four required strings for a workout program. Through @JsonClass, Moshi finds
 * WorkoutProgramInfoApiModelJsonAdapter by class name and uses it.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutProgramInfoApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "workoutsPerWeek")
    val workoutsPerWeek: String,
    @Json(name = "equipmentDetails")
    val equipmentDetails: String,
)
