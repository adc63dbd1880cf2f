package app.achievements.model

/** Achievement as the app keeps it, mapped from the API model. */
data class Achievement(
    val id: Int,
    val title: String,
    val description: String,
    val caption: String?,
    val imageUrl: String?,
    val status: AchievementStatus,
    val hint: String?,
    val progress: AchievementProgress?,
    val button: AchievementButton?,
) {
    enum class AchievementStatus { InProgress, Completed, Closed, Seen }

    data class AchievementProgress(val max: Int, val current: Int)

    data class AchievementButton(val title: String, val action: String)
}
