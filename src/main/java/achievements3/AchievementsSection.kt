package achievements3

/** Summary card of a group of achievements. */
data class AchievementsSection(
    val id: Int,
    val caption: String?,
    val status: AchievementSummaryStatus,
) {
    enum class AchievementSummaryStatus { InProgress, Completed, AllCompleted, New }
}
