/*
 * Holds one optional image URL, read from the JSON key "image".
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MediaApiModel(
    @Json(name = "image")
    val imageUrl: String?,
)
