package app.database.dao

import exercise.ExerciseSetApiModel

interface WorkoutRestDao {
    /**
     * The stored rest row with this id, or null when none exists.
     */
    suspend fun getById(id: String): ExerciseSetApiModel?

    suspend fun insert(entity: ExerciseSetApiModel)

    suspend fun update(entity: ExerciseSetApiModel)
}
