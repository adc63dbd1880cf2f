package remote

import achievements3.Achievement
import app.achievements.repository.MappedAchievementsFlow
import app.achievements.repository.NewAchievementFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Contract for the remote side of workout sending and achievement loading, with new-achievement
 * bookkeeping and the flows that expose them.
 */
interface RemoteDataSource {
    suspend fun sendWorkout()
    suspend fun updateWorkout()
    fun observeAchievements(): SharedFlow<*>
    /**
     * The type argument selects which achievements the returned flow is mapped for.
     */
    fun getAchievementsFlow(type: Int): MappedAchievementsFlow
    suspend fun loadAchievements()
    suspend fun clearNewAchievements()
    suspend fun setShowRecentAnimation(show: Boolean)
    suspend fun setShowNewAchievements(show: Boolean)
    suspend fun fetchAchievements()
    suspend fun fetchProfileRecentAchievements()
    suspend fun deleteNewAchievement(id: Int)
    suspend fun saveNewAchievement(achievement: Achievement)
    suspend fun loadNewAchievements()
    fun getNewAchievementsFlow(): NewAchievementFlow
    fun getCombinedFlow(): SharedFlow<*>
}
