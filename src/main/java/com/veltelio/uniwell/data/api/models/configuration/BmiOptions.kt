/*
 * Pair of float bounds, min and max, mapped to same-named JSON keys.
 */
package com.veltelio.uniwell.data.api.models.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BmiOptions(
    @Json(name = "min") val min: Float,
    @Json(name = "max") val max: Float
)
