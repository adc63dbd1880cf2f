/*
 * Holds a meal plan's per-day ingredient lists, with the JSON "id" key read into mealPlanId.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IngredientListApiModel(
    @Json(name = "id") val mealPlanId: String,
    @Json(name = "days") val days: List<DayIngredientListApiModel>
)
