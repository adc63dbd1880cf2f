/*
 * Holds an achievement as its detail screen shows it, with nested status, progress and button
 * types; each optional part is nullable.
 */
package achievements3

/** Achievement as its detail screen shows it. */
data class Achievement(
    val id: Int,
    val description: String,
    val subtitle: String,
    val caption: String?,
    val imageUrl: String?,
    val status: AchievementDetailStatus,
    val hint: String?,
    val progress: AchievementDetailProgress?,
    val button: AchievementDetailButton?,
) {
    enum class AchievementDetailStatus { InProgress, Completed, Closed, Seen }

    /**
     * percentage is carried beside value and max, not derived from them here.
     */
    data class AchievementDetailProgress(val value: Int, val max: Int, val percentage: Int)

    data class AchievementDetailButton(val title: String, val action: String)
}
