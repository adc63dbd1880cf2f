package app.achievements.model

/** Summary of the recent achievements of one group. */
data class RecentAchievement(
    val achievementType: AchievementType,
    val id: Int,
    val caption: String?,
    val status: RecentAchievementStatus,
) {
    enum class RecentAchievementStatus { InProgress, Completed, AllCompleted, New }
}
