package achievements4

import app.achievements5.AchievementsMappedFlow
import achievementmodel.Achievement
import achievementmodel.RecentAchievement
import achievementprogress.AchievementProgress
import com.veltelio.uniwell.feature.achievements.api.models.AchievementsApiModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel
import kotlinx.coroutines.flow.Flow

/**
 * Contract for storing, observing and unlocking achievements. Flow-returning members are observed
 * streams, and suspend members write or sync.
 */
interface AchievementsRepository {

    fun observeAchievements(): Flow<List<Achievement>>

    fun observeAchievementProgress(): Flow<List<RecentAchievement>>

    fun getAchievement(id: Int): Flow<Achievement>

    fun getLatestAchievement(): Flow<Achievement?>

    suspend fun saveAchievements(response: AchievementsApiModel)

    suspend fun saveRecentAchievements(recentAchievements: RecentAchievementsApiModel)

    suspend fun unlockAchievement(id: Int)

    suspend fun syncAchievementProgress(progress: AchievementProgress)

    /**
     * These settings calls return nullable values, so a null result may come back instead of a
     * value.
     */
    fun setAchievementsEnabled(enabled: Boolean): Unit?

    fun isAchievementsEnabled(): Boolean?

    fun hasNewAchievements(): Boolean?

    fun setNewAchievementsSeen(seen: Boolean): Unit?

    fun getAchievementsShareData(): AchievementsMappedFlow

    /**
     * Emits a list of achievements each time the observed source changes.
     */
    fun observeUnlockedAchievements(): Flow<List<Achievement>>
}
