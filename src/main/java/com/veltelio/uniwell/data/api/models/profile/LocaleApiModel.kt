package com.veltelio.uniwell.data.api.models.profile

import moshi.Json
import moshi.JsonClass

/**
 * Both fields are required; a null or absent value fails deserialization.
 */
@JsonClass(generateAdapter = true)
data class LocaleApiModel(
    @Json(name = "locale")
    val locale: String,

    @Json(name = "region")
    val region: String
)
