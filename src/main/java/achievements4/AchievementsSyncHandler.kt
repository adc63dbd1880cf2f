/*
 * Declares two suspend calls that return the same API model types that AchievementsRepository's
 * save methods accept.
 */
package achievements4

import com.veltelio.uniwell.feature.achievements.api.models.AchievementsApiModel
import com.veltelio.uniwell.feature.achievements.api.models.RecentAchievementsApiModel

interface AchievementsSyncHandler {
    suspend fun handleAchievementUnlock(): AchievementsApiModel
    suspend fun handleAchievementProgress(): RecentAchievementsApiModel
}
