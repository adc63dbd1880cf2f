/*
 * Holds one portion amount: a measurement unit read from the key measurementType into the property
 * type, plus grams and calories per unit as floats.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

@JsonClass(generateAdapter = true)
class RecipeIngredientPortionAmountApiModel(
    @Json(name = "measurementType") val type: AmountApiModel.AmountUnit,
    @Json(name = "grammePerUnit") val grammePerUnit: Float,
    @Json(name = "caloriesPerUnit") val caloriesPerUnit: Float
)
