/*
 * Holds the current challenges as a list, plus further challenge lists grouped under
 * ChallengeGroupKey keys; both fields are required.
 */
package com.veltelio.uniwell.data.api.models.challenge

import challenges.ChallengeGroupKey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GroupedChallengesApiModel(
    @Json(name = "current") val current: List<ChallengeApiModel>,
    @Json(name = "groups") val groups: Map<ChallengeGroupKey, List<ChallengeApiModel>>
)
