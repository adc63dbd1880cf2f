package com.veltelio.uniwell.core.server.analytics.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One named analytics property; its value travels under the JSON key "extra".
 */
@JsonClass(generateAdapter = true)
class Property(
    @Json(name = "name") val name: String,
    @Json(name = "extra") val value: Any,
)
