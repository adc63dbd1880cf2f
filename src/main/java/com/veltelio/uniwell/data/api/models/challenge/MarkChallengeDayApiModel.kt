/*
 * Holds the single integer sent as "markedDay" in a JSON body.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkChallengeDayApiModel(
    @Json(name = "markedDay") val markedDay: Int,
)
