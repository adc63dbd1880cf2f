/*
 * Request body holding a start date and an end date as strings, both required when read.
 */
package com.veltelio.uniwell.feature.fasting.history.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolriNexRecordBody(
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
)
