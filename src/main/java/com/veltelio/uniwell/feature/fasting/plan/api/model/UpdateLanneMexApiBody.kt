/*
 * Request body carrying one string, serialized as the JSON field "type".
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateLanneMexApiBody(
    @Json(name = "type") val type: String,
)
