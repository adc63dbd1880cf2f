/*
 * Holds one food entry as read from JSON: its id, meal id, calories, proteins, carbs and fats
 * amounts, and a tracked flag, with each @Json key mapped to a property.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key mealId lands in courseId. All seven properties are non-null, and
 * CPFFoodInfoApiModelJsonAdapter rejects a missing or null value for any of them.
 */
@JsonClass(generateAdapter = true)
class CPFFoodInfoApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "mealId") val courseId: String,
    @Json(name = "calories") val caloriesAmount: AmountApiModel,
    @Json(name = "proteins") val proteinsAmount: AmountApiModel,
    @Json(name = "carbs") val carbsAmount: AmountApiModel,
    @Json(name = "fats") val fatsAmount: AmountApiModel,
    @Json(name = "tracked") val isTracked: Boolean,
)
