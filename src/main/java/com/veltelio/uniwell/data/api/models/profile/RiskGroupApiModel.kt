/*
 * Carries the single required inRiskGroup flag decoded from a JSON object.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RiskGroupApiModel(
    @Json(name = "inRiskGroup")
    val inRiskGroup: Boolean,
)
