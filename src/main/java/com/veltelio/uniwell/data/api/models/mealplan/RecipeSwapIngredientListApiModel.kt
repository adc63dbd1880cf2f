/*
 * Holds the ingredient list for a recipe swap under the JSON key "ingredients".
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecipeSwapIngredientListApiModel(
    @Json(name = "ingredients")
    val recipeSwapIngredientList: List<RecipeChangeIngredientApiModel>
)
