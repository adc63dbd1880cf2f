/*
 * Holds one ingredient category read from JSON: required id, title, systemName and a
 * string-to-string media map, plus an optional list of BuilderIngredientApiModel ingredients.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuilderIngredientsCategoryApiModel constructor(
    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "systemName")
    val systemName: String,

    @Json(name = "media")
    val media: Map<String, String>,

    @Json(name = "ingredients")
    val ingredients: List<BuilderIngredientApiModel>?
)
