/*
 * Describes an ingredient with an integer id, a name, optional media and a required portion
 * object, each mapped from the key of the same name.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.base.MediaApiModel

@JsonClass(generateAdapter = true)
class RecipeChangeIngredientApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "media") val media: MediaApiModel?,
    @Json(name = "portion") val portion: RecipeIngredientPortionApiModel
)
