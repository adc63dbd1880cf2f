/*
 * Describes one swap candidate for an exercise: id, name, duration, set units and a
 * string-to-string media map, with repeatsAmount and setsAmount falling back to 0 when their keys
 * are absent.
 */
package com.veltelio.uniwell.data.api.models.workout.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.workout.SetUnits

@JsonClass(generateAdapter = true)
data class SwapsForExerciseApiModel(
    @Json(name = "exerciseId")
    val exerciseId: String,
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "repeatsAmount")
    val repeatsAmount: Int = 0,
    @Json(name = "setUnits")
    val setUnits: SetUnits,
    @Json(name = "setsAmount")
    val setsAmount: Int = 0,
    @Json(name = "media")
    val media: Map<String, String>,
)
