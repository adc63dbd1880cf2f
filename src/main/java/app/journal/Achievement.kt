/*
 * Holds one achievement row with its target, relative target, index and completed flag.
 * weightGoalId is nullable, so an achievement need not point at a weight goal.
 */
package app.journal

/** Row of the `achievements` table. */
data class Achievement(
    val id: String,
    val weightGoalId: Long?,
    val name: String,
    val imageUrl: String?,
    val iconUrl: String?,
    val iconTitle: String,
    val type: AchievementType,
    val completed: Boolean,
    val target: Int,
    val index: Int,
    val profileId: String,
    val targetRelative: Int,
    val shareLink: String,
    val title: String,
    val subTitle: String,
) {
    enum class AchievementType { Unknown, WeightGoal }
}
