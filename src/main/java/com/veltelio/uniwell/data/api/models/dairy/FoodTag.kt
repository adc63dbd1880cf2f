/*
 * A named tag with a color value, both required strings from the API.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodTag(
    @Json(name = "name")
    val name: String,

    @Json(name = "color")
    val color: String
)
