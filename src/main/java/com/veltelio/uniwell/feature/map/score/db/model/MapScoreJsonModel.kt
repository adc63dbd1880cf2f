/*
 * Two required JSON fields, "type" and "isEnabled", mapped onto a read-only class.
 */
package com.veltelio.uniwell.feature.map.score.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapScoreJsonModel(
    @Json(name = "type") val type: String,
    @Json(name = "isEnabled") val isEnabled: Boolean,
)
