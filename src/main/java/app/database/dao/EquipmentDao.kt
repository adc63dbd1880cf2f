/*
 * Stores WorkoutGroup rows through Room. upsertEquipment first tries an insert that is skipped on
 * conflict, and runs an update of the same object only when that insert returns -1.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import workout.WorkoutGroup

@Dao
public interface EquipmentDao {
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public suspend fun insertEquipment(workout: WorkoutGroup): Long

  @Update
  public suspend fun updateEquipment(workout: WorkoutGroup)

  /* Inserts the equipment, or updates it when it already exists */
  public suspend fun upsertEquipment(workout: WorkoutGroup) {
    val _result = insertEquipment(workout)
    if (_result == -1L) {
      updateEquipment(workout)
    }
  }
}
