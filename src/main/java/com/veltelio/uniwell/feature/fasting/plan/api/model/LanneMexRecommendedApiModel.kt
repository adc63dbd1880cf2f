/*
 * Holds a single required type string that is read from or written to a JSON object.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanneMexRecommendedApiModel(
    @Json(name = "type") val type: String,
)
