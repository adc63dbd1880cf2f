/*
 * Holds a day's number and its meals list, with Moshi generating the JSON adapter from the
 * annotations.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DayPlanApiModel(
    @Json(name = "number") val number: Int,
    @Json(name = "meals") val meals: List<MealApiModel>
)
