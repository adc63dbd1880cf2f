/*
 * Response shape that pairs a list of daily workouts with a list of categories; both are required
 * in the JSON.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutDaysApiModel(
    @Json(name = "days") val days: List<DayWorkoutApiModel>,
    @Json(name = "categories") val categories: List<CategoryApiModel>
)
