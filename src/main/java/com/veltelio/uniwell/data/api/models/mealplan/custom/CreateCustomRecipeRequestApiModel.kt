/*
 * Request body for creating a custom recipe: a title, a list of ingredient entries and a list of
 * cooking steps.
 */
package com.veltelio.uniwell.data.api.models.mealplan.custom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateCustomRecipeRequestApiModel(
    @Json(name = "title") val title: String,
    @Json(name = "ingredients") val ingredients: List<CreateCustomRecipeIngredientApiModel>,
    @Json(name = "cookingSteps") val cookingSteps: List<CreateCustomRecipeCookingStepsApiModel>,
)
