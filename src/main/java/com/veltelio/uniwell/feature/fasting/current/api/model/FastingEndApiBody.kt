/*
 * Wraps one end date string, read and written as JSON key "endDate".
 */
package com.veltelio.uniwell.feature.fasting.current.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastingEndApiBody(
    @Json(name = "endDate") val endDate: String
)
