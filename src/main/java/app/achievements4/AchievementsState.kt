/*
 * Achievement tiles as a list of lists, two nullable sections and an animation flag.
 */
package app.achievements4

import achievements3.AchievementsSection

data class AchievementsState(
    val achievements: List<List<AchievementItemModel>>,
    val recent: AchievementsSection?,
    val newAchievements: AchievementsSection?,
    val showRecentAchievementsAnimation: Boolean
)
