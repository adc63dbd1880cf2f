/*
 * Declares the JSON shape of one meal-plan day: a day number, a required ingredient list and an
 * optional list of meals.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import markers.ApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ApiModel
@JsonClass(generateAdapter = true)
class DayListApiModel(
    @Json(name = "number") val number: Int,
    @Json(name = "ingredients") val ingredients: List<IngredientApiModel>,
    @Json(name = "meals") val meals: List<MealApiModel>?
)
