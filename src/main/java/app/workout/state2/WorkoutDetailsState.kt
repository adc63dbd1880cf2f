/*
 * Loading until WorkoutDetails exist, then Loaded carrying them.
 */
package app.workout.state2

import app.model2.WorkoutDetails

sealed class WorkoutDetailsState {
    object Loading : WorkoutDetailsState()
    class Loaded(val workoutDetails: WorkoutDetails) : WorkoutDetailsState()
}
