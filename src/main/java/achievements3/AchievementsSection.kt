package achievements3

/** Summary card of a group of achievements. */
data class AchievementsSection(
    val id: Int,
    val caption: String?,
    val status: AchievementSummaryStatus,
    val subtitle: String? = null,
    /**
     * The achievements of this group; the repository sets them after mapping the summary. They take part in equality,
     * so a summary whose achievements arrive later counts as changed (the profile's state flow and Epoxy compare).
     */
    var achievements: List<Achievement> = emptyList(),
) {

    enum class AchievementSummaryStatus { InProgress, Completed, AllCompleted, New }
}
