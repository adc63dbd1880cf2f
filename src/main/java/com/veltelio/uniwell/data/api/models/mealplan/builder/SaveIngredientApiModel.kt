/*
 * Moshi model pairing an integer id, stored under the JSON key "ingredient", with an alteTor
 * string.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveIngredientApiModel(
    @Json(name = "ingredient")
    val id: Int,
    @Json(name = "alteTor")
    val alteTor: String,
)
