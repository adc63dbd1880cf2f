/*
 * Holds one locale string and its region string, both required when parsed.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocaleApiModel(
    @Json(name = "locale") val locale: String,
    @Json(name = "region") val region: String,
)
