package com.veltelio.uniwell.feature.monetization.api.model

import moshi.Json
import moshi.JsonClass

/**
 * "startDestination" is a plain string; the adapter does not check that it names a key in
 * "screens".
 */
@JsonClass(generateAdapter = true)
class MonetizationFlowApiModel(
    @Json(name = "startDestination") val startDestination: String,
    @Json(name = "screens") val screens: Map<String, ScreenApiModel>,
)
