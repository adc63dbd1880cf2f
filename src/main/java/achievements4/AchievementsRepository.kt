/*
 * Defines the achievements data contract: reads return Flows that callers collect for ongoing
 * updates, while writes and flag checks are suspend calls. The save methods take raw API models,
 * and syncAchievementProgress takes an achievements3.Achievement, not the achievementmodel type
 * the Flows emit.
 */
package achievements4

import achievementmodel.Achievement
import achievementmodel.RecentAchievement
import com.veltelio.uniwell.feature.achievements.api.models.AchievementsApiModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel
import kotlinx.coroutines.flow.Flow

interface AchievementsRepository {

    fun observeAchievements(): Flow<List<Achievement>>

    fun observeAchievementProgress(): Flow<List<RecentAchievement>>

    /**
     * The emitted value is nullable, so collectors must handle an id with no matching achievement.
     */
    fun getAchievement(id: Int): Flow<Achievement?>

    fun getLatestAchievement(): Flow<Achievement?>

    suspend fun saveAchievements(response: AchievementsApiModel)

    suspend fun saveRecentAchievements(recentAchievements: RecentAchievementsApiModel)

    suspend fun unlockAchievement(id: Int)

    suspend fun syncAchievementProgress(progress: achievements3.Achievement)

    suspend fun setAchievementsEnabled(enabled: Boolean)

    suspend fun isAchievementsEnabled(): Boolean

    suspend fun hasNewAchievements(): Boolean

    suspend fun setNewAchievementsSeen(seen: Boolean)

    fun getAchievementsShareData(): Flow<RecentAchievement?>

    fun observeUnlockedAchievements(): Flow<List<Achievement>>
}
