/*
 * Holds a challenge's progress as two integer lists and a completion flag, all three required;
 * Moshi uses ChallengeUserProgressApiModelJsonAdapter for it.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengeUserProgressApiModel(
    @Json(name = "markedDays") val markedDays: List<Int>,
    @Json(name = "historyMarkedDays") val historyMarkedDays: List<Int>,
    @Json(name = "completed") val completed: Boolean
)
