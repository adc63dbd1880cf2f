/*
 * Adds suspend calls to AchievementsRepository: fetching achievements, toggling two show flags,
 * and saving, deleting or clearing new achievements.
 */
package remote

import achievements.repository.AchievementsRepository
import achievements3.Achievement

interface RemoteDataSource : AchievementsRepository {
    suspend fun clearNewAchievements()
    suspend fun setShowRecentAnimation(show: Boolean)
    suspend fun setShowNewAchievements(show: Boolean)
    suspend fun fetchAchievements()
    suspend fun fetchProfileRecentAchievements()
    suspend fun deleteNewAchievement(id: Int)
    suspend fun saveNewAchievement(achievement: Achievement)
}
