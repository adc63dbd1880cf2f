/*
 * Holds the type, startDate and endDate strings of one JSON object, all three required and
 * non-null.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanneMexApiModel(
    @Json(name = "type") val type: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
)
