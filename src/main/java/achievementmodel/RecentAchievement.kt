package achievementmodel

/**
 * A row of the `recent_achievements` table.
 */
data class RecentAchievement(
    val type: AchievementType,
    val title: String?,
    val description: String?,
    val status: RecentAchievementStatus
) {
    enum class RecentAchievementStatus { InProgress, Completed, AllCompleted, New }
}
