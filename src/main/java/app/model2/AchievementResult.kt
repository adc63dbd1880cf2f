package app.model2

/**
 * One achievement of a weight goal as the screens show it.
 */
data class AchievementResult(
    val id: String,
    val name: String,
    val image: String?,
    val icon: String?,
    val iconTitle: String,
    val type: AchievementType,
    val completed: Boolean,
    val target: Int,
    val index: Int,
    val targetRelative: Int,
    val shareLink: String,
    val title: String,
    val subTitle: String,
) {
    enum class AchievementType { Unknown, WeightGoal }
}
