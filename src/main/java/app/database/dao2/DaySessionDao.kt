/*
 * Room DAO for day_sessions rows keyed by a text date. The range queries compare dates as strings,
 * and BETWEEN includes both ends. There is a one-shot read and an observable Flow read, a delete
 * up to a date, and an upsert.
 */
package app.database.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.entity.DaySessionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DaySessionDao {

    @Query("SELECT * FROM day_sessions WHERE date BETWEEN :startDate AND :endDate")
    suspend fun findSessionsBetween(startDate: String, endDate: String): List<DaySessionEntity>

    @Query("SELECT * FROM day_sessions WHERE date = :date")
    suspend fun findSession(date: String): DaySessionEntity?

    @Query("DELETE FROM day_sessions WHERE date <= :date")
    suspend fun deleteOlderThan(date: String)

    /**
     * Unlike findSessionsBetween, this returns a Flow that emits the range again whenever
     * day_sessions changes.
     */
    @Query("SELECT * FROM day_sessions WHERE date BETWEEN :startDate AND :endDate")
    fun getSessionsBetween(startDate: String, endDate: String): Flow<List<DaySessionEntity>>

    /**
     * REPLACE overwrites a row that conflicts on a unique key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSession(data: DaySessionEntity)
}
