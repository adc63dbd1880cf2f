/*
 * Suspending remote calls for workouts and exercises, implemented by WorkoutApiAdapter over
 * WorkoutApi.
 */
package app.workout.data

import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel

interface WorkoutSyncApi {
    suspend fun fetchAllWorkouts(): List<ExerciseApiModel>
    suspend fun fetchWorkoutById(id: String): WorkoutApiModel
    /**
     * Callers using named arguments through this interface must write page and pageSize, not the
     * adapter's since and limit.
     */
    suspend fun fetchWorkoutsPage(page: Int, pageSize: Int): PageApiModel<WorkoutApiModel>
    suspend fun deleteExercise(exerciseId: String): ExerciseApiModel
}
