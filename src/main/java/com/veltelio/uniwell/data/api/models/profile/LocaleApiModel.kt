/*
 * Pairs two required strings, read from the JSON keys "locale" and "region".
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocaleApiModel(
    @Json(name = "locale")
    val locale: String,

    @Json(name = "region")
    val region: String
)
