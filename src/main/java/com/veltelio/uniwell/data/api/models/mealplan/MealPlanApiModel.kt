/*
 * Holds a meal plan's JSON fields, where only id and duration are required. The days list,
 * startDate and the updatedAt value, stored as updatedDateTime, may all be null.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MealPlanApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "days")
    val days: List<DayPlanOverviewApiModel>?,
    @Json(name = "startDate")
    val startDate: String?,
    @Json(name = "updatedAt")
    val updatedDateTime: String?,
    @Json(name = "duration")
    val duration: Int
)
