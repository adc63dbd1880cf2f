package achievement.data

import achievements2.AchievementsApi
import achievements4.AchievementsSyncHandler

class AchievementRepositoryImpl(
    private val achievementApi: AchievementsApi
) : AchievementsSyncHandler {
    /**
     * Both handlers return the API result untyped as Any, so callers must know which call's
     * payload they receive.
     */
    override suspend fun handleAchievementUnlock(): Any {
        return achievementApi.getAchievements()
    }

    override suspend fun handleAchievementProgress(): Any {
        return achievementApi.getRecentAchievements()
    }
}
