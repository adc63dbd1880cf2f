package com.veltelio.uniwell.feature.intercom.properties.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body with one required "splits" object of string keys to nullable string values; a missing or null
 * "splits" fails parsing.
 */
@JsonClass(generateAdapter = true)
data class IntercomPropertiesBodyApiModel(
    @Json(name = "splits") val splits: Map<String, String?>
)
