/*
 * Root model: a start graph name, a list of names in order and a map of named flows, all three
 * required.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MonetizationGraphApiModel(
    @Json(name = "startGraph") val startGraph: String,
    @Json(name = "ordering") val ordering: List<String>,
    @Json(name = "graphs") val graphs: Map<String, MonetizationFlowApiModel>,
)
