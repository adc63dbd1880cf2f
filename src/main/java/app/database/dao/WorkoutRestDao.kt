package app.database.dao

import app.data.DaoContinuation
import app.model.rest.ExerciseSetApiModel

interface WorkoutRestDao {
    /**
     * The DaoContinuation parameter and Any? return match the shape of a suspend call.
     */
    fun deleteById(id: String, continuation: DaoContinuation): Any?

    fun insert(exerciseSet: ExerciseSetApiModel, continuation: DaoContinuation): Any?

    fun update(exerciseSet: ExerciseSetApiModel, continuation: DaoContinuation): Any?
}
