/*
 * Holds a nested AlteTorApiModel, a mealCalculationId string and a numberOfDay integer, none of
 * them nullable.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MealPlanExistenceApiModel(
    @Json(name = "alteTor") val alteTor: AlteTorApiModel,
    @Json(name = "mealCalculationId") val mealCalculationId: String,
    @Json(name = "numberOfDay") val numberOfDay: Int
)
