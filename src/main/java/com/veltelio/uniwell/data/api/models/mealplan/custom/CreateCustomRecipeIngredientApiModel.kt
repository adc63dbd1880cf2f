/*
 * Holds one ingredient entry of a custom recipe request: an integer id, plus measurementType and
 * totalUnits, both carried as strings.
 */
package com.veltelio.uniwell.data.api.models.mealplan.custom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateCustomRecipeIngredientApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "measurementType") val measurementType: String,
    @Json(name = "totalUnits") val totalUnits: String,
)
