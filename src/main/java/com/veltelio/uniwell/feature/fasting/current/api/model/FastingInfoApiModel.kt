/*
 * Holds a fasting record as four required strings (id, start date, goal date and type) plus a
 * reaction number that may be null.
 */
package com.veltelio.uniwell.feature.fasting.current.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastingInfoApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "goalDate") val goalDate: String,
    @Json(name = "type") val type: String,
    @Json(name = "reaction") val reaction: Int?
)
