package achievementmodel

/**
 * A row of the `user_achievements` table; progress and button are stored as two nullable columns each.
 */
data class Achievement(
    val id: Long,
    val achievementId: Int,
    val name: String,
    val description: String,
    val image: String,
    val animation: String?,
    val status: AchievementStatus,
    val entityId: Int?,
    val progress: AchievementProgress?,
    val button: AchievementButton?,
    var type: AchievementType
) {
    enum class AchievementStatus { InProgress, Closed, Completed, Seen }

    data class AchievementProgress(val totalSteps: Int, val completedSteps: Int)

    data class AchievementButton(val title: String, val url: String)
}
