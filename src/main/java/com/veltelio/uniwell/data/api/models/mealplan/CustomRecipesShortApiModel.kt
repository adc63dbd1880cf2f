/*
 * A short recipe entry. The JSON key id fills customRecipeId, and media may be absent or null.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomRecipesShortApiModel(
    @Json(name = "id") val customRecipeId: String,
    @Json(name = "name") val name: String,
    @Json(name = "media") val media: Map<String, String?>?
)
