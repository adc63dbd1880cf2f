/*
 * Room DAO for map_scores that reads one type's enabled flag and inserts or replaces a list of
 * rows.
 */
package mapscore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.scores.MapScoreEntity

@Dao
interface MapScoreDao {

    @Query("SELECT isEnabled FROM map_scores WHERE type = :typeName")
    suspend fun isScoresEnabled(typeName: String): Boolean

    /**
     * REPLACE overwrites an existing row whose key conflicts instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMapScores(mapScoreslist: ArrayList<MapScoreEntity>)
}
