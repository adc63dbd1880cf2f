/*
 * Holds a batch of achievements with an optional title, description and status; only the
 * achievements list is required, and its entries may not be null.
 */
package com.veltelio.uniwell.feature.achievements.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecentAchievementsApiModel(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "achievements") val achievements: List<AchievementApiModel>,
    @Json(name = "status") val status: Status?
) {
    enum class Status { InProgress, Completed, AllCompleted, New, Unknown }
}
