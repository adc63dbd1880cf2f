/*
 * Pairs a condition name with a map from string keys to images; both fields are required.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConditionalImageApiModel(
    @Json(name = "conditionName") val conditionName: String,
    @Json(name = "values") val values: Map<String, MonetizationImageApiModel>
)
