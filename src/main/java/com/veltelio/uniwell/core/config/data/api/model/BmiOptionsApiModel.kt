/*
 * Float lower and upper bounds that Moshi reads from the JSON keys min and max.
 */
package com.veltelio.uniwell.core.config.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BmiOptionsApiModel(
    @Json(name = "min")
    val min: Float,
    @Json(name = "max")
    val max: Float
)
