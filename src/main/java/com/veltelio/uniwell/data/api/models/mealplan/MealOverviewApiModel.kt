/*
 * Holds the JSON shape of a meal overview: one alteTor value and its list of courses.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MealOverviewApiModel(
    @Json(name = "alteTor")
    val alteTor: AlteTorApiModel,
    @Json(name = "courses")
    val courses: List<MealRecipeApiModel>
)
