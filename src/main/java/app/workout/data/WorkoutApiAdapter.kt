/*
 * Implements WorkoutSyncApi by forwarding each call to WorkoutApi with the same arguments and
 * returning its result unchanged. fetchWorkoutsPage is the only method that adds anything: an
 * empty map as its third argument.
 */
package app.workout.data

import app.workout.api.WorkoutApi
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel

class WorkoutApiAdapter(
    val workoutApi: WorkoutApi
) : WorkoutSyncApi {
    override suspend fun fetchAllWorkouts(): List<ExerciseApiModel> {
        return workoutApi.getWorkouts()
    }

    override suspend fun fetchWorkoutById(workoutId: String): WorkoutApiModel {
        return workoutApi.getWorkout(workoutId)
    }

    override suspend fun fetchWorkoutsPage(since: Int, limit: Int): PageApiModel<WorkoutApiModel> {
        // No extra query values are sent; since and limit pass straight through.
        return workoutApi.getWorkoutsPage(since, limit, emptyMap())
    }

    override suspend fun deleteExercise(exerciseId: String): ExerciseApiModel {
        return workoutApi.deleteExercise(exerciseId)
    }
}
