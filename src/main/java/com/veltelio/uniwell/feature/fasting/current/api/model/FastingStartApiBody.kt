/*
 * Wraps one start date string, stored under JSON key "startDate".
 */
package com.veltelio.uniwell.feature.fasting.current.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FastingStartApiBody(
    @Json(name = "startDate") val startDate: String
)
