/*
 * Pairs an alteTor value with the recipe list that the JSON carries under the key recipes.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomRecipeGroupApiModel(
    @Json(name = "alteTor") val alteTor: AlteTorApiModel,
    @Json(name = "recipes") val items: List<CustomRecipesShortApiModel>
)
