package app.workout.data

import app.workout.api.WorkoutApi

/**
 * Forwards each sync call to the workout API with no added logic.
 */
class WorkoutApiAdapter(
    val workoutApi: WorkoutApi
) : WorkoutSyncApi {
    override suspend fun getAllWorkouts(): Any? {
        return workoutApi.getWorkouts()
    }

    override suspend fun getWorkoutById(workoutId: String): Any? {
        return workoutApi.getWorkout(workoutId)
    }

    override suspend fun getWorkoutsPage(since: Int, limit: Int): Any? {
        // Passes an empty map, so no extra query options are sent with a page request.
        return workoutApi.getWorkoutsPage(since, limit, emptyMap())
    }

    override suspend fun deleteEx(exerciseId: String): Any? {
        return workoutApi.deleteExercise(exerciseId)
    }
}
