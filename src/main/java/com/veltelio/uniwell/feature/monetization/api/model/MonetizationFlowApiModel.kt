/*
 * Flow described by a start destination name and a map of named ScreenApiModel entries, both
 * required.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MonetizationFlowApiModel(
    @Json(name = "startDestination") val startDestination: String,
    @Json(name = "screens") val screens: Map<String, ScreenApiModel>,
)
