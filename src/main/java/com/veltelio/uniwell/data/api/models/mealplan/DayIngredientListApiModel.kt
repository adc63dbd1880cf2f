/*
 * Carries a date string, a required ingredient list and an optional meal list that the JSON may
 * omit or set to null.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DayIngredientListApiModel(
    @Json(name = "date") val date: String,
    @Json(name = "ingredients") val ingredients: List<IngredientApiModel>,
    @Json(name = "meals") val meals: List<MealOverviewApiModel>?
)
