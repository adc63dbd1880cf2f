package app.achievements4

import achievements3.Achievement

/**
 * One achievement tile; status comes from the achievements3 detail model.
 */
data class AchievementItemModel(
    val id: String,
    val type: AchievementKind,
    val status: Achievement.AchievementDetailStatus,
    val progress: Float,
    val image: String,
    val title: String
)
