/*
 * Passes achievement calls straight through to AchievementsApi, with no caching, mapping or error
 * handling in this class.
 */
package achievement.data

import achievements2.AchievementsApi
import achievements4.AchievementsSyncHandler
import com.veltelio.uniwell.feature.achievements.api.models.AchievementsApiModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel

class AchievementRepositoryImpl(
    private val achievementApi: AchievementsApi
) : AchievementsSyncHandler {
    /**
     * Returns the full achievements model from getAchievements.
     */
    override suspend fun handleAchievementUnlock(): AchievementsApiModel {
        return achievementApi.getAchievements()
    }

    /**
     * Served by getRecentAchievements.
     */
    override suspend fun handleAchievementProgress(): RecentAchievementsApiModel {
        return achievementApi.getRecentAchievements()
    }
}
