/*
 * Holds one cooking step inside CreateCustomRecipeRequestApiModel's cookingSteps list: an integer
 * position and its description text.
 */
package com.veltelio.uniwell.data.api.models.mealplan.custom

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateCustomRecipeCookingStepsApiModel(
    @Json(name = "position") val position: Int,
    @Json(name = "description") val description: String,
)
