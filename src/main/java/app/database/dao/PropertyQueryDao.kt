package app.database.dao

import workout.WorkoutCategory
import workout.WorkoutEntity
import kotlinx.coroutines.flow.Flow

interface PropertyQueryDao {

    /**
     * Flow-returning reads emit again when the table changes; suspend ones read once.
     */
    fun getAllProperties(): Flow<List<WorkoutCategory>>

    fun getPropertiesByType(type: String): Flow<List<WorkoutCategory>>

    /**
     * Non-null Flow element: a missing id cannot be represented here, unlike getPropertyByName
     * which returns null.
     */
    fun getPropertyById(id: String): Flow<WorkoutCategory>

    suspend fun insertProperty(property: WorkoutEntity)

    suspend fun updateProperty(property: WorkoutEntity)

    suspend fun getPropertyByName(name: String): WorkoutCategory?

    suspend fun deleteProperty(id: String)
}
