/*
 * Declares the data access contract for stored achievements. The queries over user_achievements
 * and recent_achievements return Flows that emit again after the watched table changes. Deletes
 * are suspend calls filtered by stored type names. Inserts overwrite any row whose key collides
 * instead of failing.
 */
package app.achievements6

import achievementmodel.Achievement
import achievementmodel.RecentAchievement
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AchievementDao {
    @Query("SELECT * FROM user_achievements")
    fun observeAchievements(): Flow<List<Achievement>>

    @Query("SELECT * FROM user_achievements WHERE type IN (:types)")
    fun observeAchievementsByTypes(types: List<String>): Flow<List<Achievement>>

    /**
     * Unlike the other reads, this one fixes the type to the literal Achievements. Rows with the
     * same achievement_id under any other type are never returned, and the Flow emits null when no
     * row matches.
     */
    @Query("SELECT * FROM user_achievements WHERE achievement_id=:achievementId AND type=\"Achievements\"")
    fun observeAchievement(achievementId: Int): Flow<Achievement?>

    @Query("SELECT * FROM recent_achievements WHERE type IN (:types)")
    fun observeRecentAchievementsByTypes(types: List<String>): Flow<List<RecentAchievement>>

    /**
     * Types are compared as stored strings, so callers must pass the exact enum names, for example
     * Recent or NewAchievements. Any other spelling matches no row.
     */
    @Query("DELETE FROM user_achievements WHERE achievement_id=:achievementId AND type IN (:types)")
    suspend fun deleteAchievementsByIdAndTypes(achievementId: Int, types: List<String>)

    @Query("DELETE FROM user_achievements WHERE type IN (:types)")
    suspend fun deleteAchievementsByTypes(types: List<String>)

    @Query("DELETE FROM recent_achievements WHERE type IN (:types)")
    suspend fun deleteRecentAchievementsByTypes(types: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAchievements(achievements: List<Achievement>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAchievement(achievement: Achievement)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentAchievement(achievement: RecentAchievement)
}
