package com.veltelio.uniwell.data.api.models.mealplan

import moshi.Json
import moshi.JsonClass

/**
 * media is nullable, and so are its values, while its keys are not.
 */
@JsonClass(generateAdapter = true)
class CustomRecipesShortApiModel(
    @Json(name = "id") val customRecipeId: String,
    @Json(name = "name") val name: String,
    @Json(name = "media") val media: Map<String, String?>?
)
