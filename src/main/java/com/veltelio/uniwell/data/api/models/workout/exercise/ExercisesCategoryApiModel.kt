/*
 * Holds one exercise category as read from JSON: an integer category id and its list of short
 * exercise entries.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExercisesCategoryApiModel(
    @Json(name = "categoryId") val categoryId: Int,
    @Json(name = "exercises") val exercises: List<ExerciseShortApiModel>,
)
