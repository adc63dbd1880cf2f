/*
 * Holds the two required strings, startDate and type, that are sent or read as one JSON object.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LanneMexApiBody(
    @Json(name = "startDate") val startDate: String,
    @Json(name = "type") val type: String,
)
