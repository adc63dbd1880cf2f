package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Transaction
import androidx.room.Update
import workout.WorkoutCategory

@Dao
interface PropertiesDao {
    /**
     * Conflict strategy 1 lets the insert replace a clashing row.
     */
    @Insert(onConflict = 1)
    suspend fun insertProperty(entity: WorkoutCategory): Long

    @Update
    suspend fun updateProperty(entity: WorkoutCategory)
    @Transaction
    suspend fun upsertProperty(entity: WorkoutCategory) {
        // -1 means the insert added no row, so the existing one is updated
        if (insertProperty(entity) == -1L) {
            updateProperty(entity)
        }
    }
}
