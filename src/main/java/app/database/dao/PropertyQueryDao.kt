/*
 * Declares workout and exercise lookups and writes. In WorkoutDao, the Flow reads emit again when
 * their tables change, while the suspend members run once per call.
 */
package app.database.dao

import app.compound.WorkoutCompound
import app.compound.WorkoutDetailCompound
import exercise.Exercise
import workout.WorkoutEntity
import kotlinx.coroutines.flow.Flow

interface PropertyQueryDao {

    fun getAllProperties(): Flow<List<WorkoutCompound>>

    /**
     * WorkoutDao treats the argument as an exercise id and emits that exercise, or null.
     */
    fun getPropertiesByType(type: String): Flow<Exercise?>

    /**
     * Nullable Flow element: a missing id emits null, like getPropertyByName, which returns null.
     */
    fun getPropertyById(id: String): Flow<WorkoutDetailCompound?>

    suspend fun insertProperty(workout: WorkoutEntity)

    suspend fun updateProperty(workout: WorkoutEntity)

    /**
     * WorkoutDao matches the argument against workouts.id.
     */
    suspend fun getPropertyByName(name: String): WorkoutDetailCompound?

    suspend fun deleteProperty(id: String): WorkoutEntity?
}
