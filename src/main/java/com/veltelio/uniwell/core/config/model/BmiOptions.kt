/*
 * Holds two floats, min and max, parsed from JSON by BmiOptionsJsonAdapter.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BmiOptions(
    @Json(name = "min") val min: Float,
    @Json(name = "max") val max: Float
)
