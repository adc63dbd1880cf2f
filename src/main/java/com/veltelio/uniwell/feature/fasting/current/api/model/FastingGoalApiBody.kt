package com.veltelio.uniwell.feature.fasting.current.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body with a single required goalDate string; Moshi generates
 * FastingGoalApiBodyJsonAdapter for it.
 */
@JsonClass(generateAdapter = true)
data class FastingGoalApiBody(
    @Json(name = "goalDate") val goalDate: String
)
