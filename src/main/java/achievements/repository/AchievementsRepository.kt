/*
 * Declares how achievements are read: two one-shot suspend checks, and four flows that emit the
 * group summaries, the full model, the recent achievement and one achievement's page.
 */
package achievements.repository

import achievements3.Achievement
import achievements3.AchievementsModel
import achievements3.AchievementsSection
import kotlinx.coroutines.flow.Flow

/** Achievements as the achievements use cases read them. */
interface AchievementsRepository {
    suspend fun checkAchievements(): Boolean
    suspend fun getShowRecentAchievementsAnimation(): Boolean
    fun observeAchievementFlags(): Flow<AchievementsSection?>
    fun observeAchievements(): Flow<AchievementsModel>
    fun observeRecentAchievements(): Flow<Achievement?>
    fun observeAchievementPage(achievementId: Int): Flow<Achievement?>
}
