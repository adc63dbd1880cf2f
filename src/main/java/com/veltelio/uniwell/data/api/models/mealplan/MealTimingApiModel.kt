/*
 * Moshi reads all five fields as required. time stays a plain string.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One meal time of the eating schedule with its reminder.
 */
@JsonClass(generateAdapter = true)
data class MealTimingApiModel(
    @Json(name = "reminderId") val reminderId: String,
    @Json(name = "title") val title: String,
    @Json(name = "isEnabled") val isEnabled: Boolean,
    @Json(name = "time") val time: String,
    @Json(name = "alteTor") val alteTor: AlteTor
) {
    enum class AlteTor { BREAKFAST, LUNCH, DINNER, SNACK, UNKNOWN }
}
