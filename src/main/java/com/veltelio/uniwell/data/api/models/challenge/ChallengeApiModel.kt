/*
 * Holds one challenge as the JSON API sends it, with each property bound to its key by @Json, and
 * category read from "subCategory". ChallengeApiModelJsonAdapter reads and writes it. id, name,
 * durationDays, difficulty, media and category must be present and non-null. The nullable
 * properties accept either absence or null, and a missing promoItems becomes an empty list.
 */
package com.veltelio.uniwell.data.api.models.challenge

import challenges.ChallengeDifficulty
import challenges.ChallengeGroupKey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel

@JsonClass(generateAdapter = true)
class ChallengeApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "durationDays") val durationDays: Int,
    @Json(name = "difficulty") val difficulty: ChallengeDifficulty,
    @Json(name = "media") val media: Map<String, String>,
    @Json(name = "userProgress") val userProgress: ChallengeUserProgressApiModel?,
    @Json(name = "subCategory") val category: ChallengeGroupKey,
    @Json(name = "description") val description: List<LearnContentItemApiModel>?,
    @Json(name = "tips") val tips: List<ChallengeTipsApiModel>?,
    @Json(name = "enrolledAt") val enrolledAt: String?,
    @Json(name = "product") val product: ChallengeProductApiModel?,
    @Json(name = "promoItems") val promoItems: List<ChallengePromoItem> = emptyList(),
    @Json(name = "position") val position: Int?
)
