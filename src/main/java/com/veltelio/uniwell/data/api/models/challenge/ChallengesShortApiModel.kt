/*
 * Carries a challenge's id, name, durationDays count and nested ChallengeUserProgressApiModel, all
 * required, as mapped by ChallengesShortApiModelJsonAdapter.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChallengesShortApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "durationDays") val durationDays: Int,
    @Json(name = "userProgress") val userProgress: ChallengeUserProgressApiModel
)
