/*
 * Declares the achievement data access contract: a Flow of all achievements, plus suspending bulk
 * insert, update and delete-all calls.
 */
package app.database.dao

import app.journal.Achievement
import kotlinx.coroutines.flow.Flow

interface AchievementDao {

    fun getAchievements(): Flow<List<Achievement>>

    suspend fun insertAchievements(items: ArrayList<Achievement>)

    suspend fun updateAchievements(items: List<Achievement>)

    suspend fun deleteAllAchievements()
}
