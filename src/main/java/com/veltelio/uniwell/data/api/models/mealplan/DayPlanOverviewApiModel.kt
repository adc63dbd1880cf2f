/*
 * A day overview in which date and number may be missing or null, but the meals list is required.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DayPlanOverviewApiModel(
    @Json(name = "date") val date: String?,
    @Json(name = "number") val number: Int?,
    @Json(name = "meals") val meals: List<MealOverviewApiModel>
)
