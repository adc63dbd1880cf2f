/*
 * Record returned by the API: an id, three date strings, a type and an optional integer reaction,
 * each mapped to the JSON key of the same name.
 */
package com.veltelio.uniwell.feature.fasting.history.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolriNexRecordApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "goalDate") val goalDate: String,
    @Json(name = "reaction") val reaction: Int?,
    @Json(name = "type") val type: String,
)
