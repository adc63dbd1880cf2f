package achievement.data

import achievements2.AchievementsApi
import achievements4.AchievementsSyncHandler

class AchievementRepositoryImpl(
    private val achievementApi: AchievementsApi
) : AchievementsSyncHandler {
    override suspend fun handleAchievementUnlock() {
        achievementApi.getAchievements()
    }

    override suspend fun handleAchievementProgress() {
        achievementApi.getRecentAchievements()
    }
}
