package app.workout.data

/**
 * Remote workout calls used by sync, returning untyped results.
 */
interface WorkoutSyncApi {
    suspend fun getAllWorkouts(): Any?
    suspend fun getWorkoutById(workoutId: String): Any?
    suspend fun getWorkoutsPage(since: Int, limit: Int): Any?
    suspend fun deleteEx(exerciseId: String): Any?
}
