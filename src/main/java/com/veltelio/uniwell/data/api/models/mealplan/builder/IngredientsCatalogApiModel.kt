/*
 * Holds the ingredient catalog: a required list of recommended ingredients and a required list of
 * categories.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IngredientsCatalogApiModel constructor(
    @Json(name = "recommended")
    val recommended: List<BuilderIngredientApiModel>,

    @Json(name = "categories")
    val categories: List<BuilderIngredientsCategoryApiModel>
)
