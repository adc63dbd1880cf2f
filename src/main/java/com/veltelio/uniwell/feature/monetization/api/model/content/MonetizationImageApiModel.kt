/*
 * Holds two optional strings, imageRes and imageUrl, and each is null when its key is absent from
 * JSON.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MonetizationImageApiModel(
    @Json(name = "imageRes")
    val imageRes: String? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
)
