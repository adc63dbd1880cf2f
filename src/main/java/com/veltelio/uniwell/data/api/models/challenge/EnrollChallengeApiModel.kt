/*
 * Wraps a single required isStarted flag, mapped by EnrollChallengeApiModelJsonAdapter.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EnrollChallengeApiModel(
    @Json(name = "isStarted") val isStarted: Boolean
)
