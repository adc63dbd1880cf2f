/*
 * Holds a rating, three boolean flags and a nullable comment, each mapped to a JSON key of the
 * same name, for Moshi to read and write through a dedicated adapter.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateBodyApiModel(
    @Json(name = "rating") val rating: Int,
    @Json(name = "itWasTooEasy") val itWasTooEasy: Boolean,
    @Json(name = "itWasTooHard") val itWasTooHard: Boolean,
    @Json(name = "iFoundMistakes") val iFoundMistakes: Boolean,
    @Json(name = "comment") val comment: String?
)
