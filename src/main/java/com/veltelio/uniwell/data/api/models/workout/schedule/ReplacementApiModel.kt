/*
 * Holds one required integer pair, read from and written to JSON keys from and to.
 */
package com.veltelio.uniwell.data.api.models.workout.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReplacementApiModel(
    @Json(name = "from")
    val from: Int,
    @Json(name = "to")
    val to: Int
)
