/*
 * Maps the JSON keys "id" and "days" to a meal plan id and a day list, with a Moshi adapter
 * generated for it.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShoppingListApiModel(
    @Json(name = "id") val mealPlanId: String,
    @Json(name = "days") val days: List<DayListApiModel>
)
