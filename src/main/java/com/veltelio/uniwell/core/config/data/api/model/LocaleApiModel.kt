/*
 * Data class pairing a locale string with a region string, both required in JSON.
 */
package com.veltelio.uniwell.core.config.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocaleApiModel(
    @Json(name = "locale")
    val locale: String,
    @Json(name = "region")
    val region: String
)
