package com.veltelio.uniwell.feature.fasting.current.api.model

import moshi.Json
import moshi.JsonClass

/**
 * Request body with a single required startDate string; Moshi generates
 * FastingStartApiBodyJsonAdapter for it.
 */
@JsonClass(generateAdapter = true)
data class FastingStartApiBody(
    @Json(name = "startDate") val startDate: String
)
