/*
 * Declares an insert, an update and a transactional upsert for Workout2Entity rows. The insert
 * ignores conflicts, so the upsert falls back to an update when the row already exists.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import app.workout.entities.Workout2Entity

@Dao
interface Workout2Dao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWorkout2Entity(entity: Workout2Entity): Long

    @Update
    suspend fun updateWorkout2Entity(user: Workout2Entity)

    @Transaction
    suspend fun upsertWorkout2Entity(user: Workout2Entity) {
        // -1 means the insert added no row, so the existing one is updated
        if (insertWorkout2Entity(user) == -1L) {
            updateWorkout2Entity(user)
        }
    }
}
