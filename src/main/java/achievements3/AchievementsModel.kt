/*
 * Holds the full achievement list plus optional recent and new sections.
 */
package achievements3

data class AchievementsModel(
    val achievements: List<Achievement>,
    val recent: AchievementsSection?,
    val newAchievements: AchievementsSection?
)
