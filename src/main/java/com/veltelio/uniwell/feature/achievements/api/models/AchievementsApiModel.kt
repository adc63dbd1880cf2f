/*
 * Moshi model for a response with a required achievements list and two nullable
 * RecentAchievementsApiModel fields, recent and newAchievements.
 */
package com.veltelio.uniwell.feature.achievements.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AchievementsApiModel(
    @Json(name = "achievements") val achievements: List<AchievementApiModel>,
    @Json(name = "recent") val recent: RecentAchievementsApiModel?,
    @Json(name = "newAchievements") val newAchievements: RecentAchievementsApiModel?
)
