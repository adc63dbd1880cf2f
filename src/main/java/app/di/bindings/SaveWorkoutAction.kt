/*
 * Saves one workout by merging it, then storing its exercises, both called on owner through with.
 */
package app.di.bindings

import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel

class SaveWorkoutAction(
    private val owner: WorkoutRepositoryImpl,
    private val workout: WorkoutApiModel
) {
    suspend operator fun invoke() = with(owner) {
        mergeWorkout(workout)
        saveWorkoutExercises(workout)
    }
}
