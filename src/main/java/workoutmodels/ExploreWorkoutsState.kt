package workoutmodels

/**
 * What the explore workouts screen shows: loading, a full-screen error, or the list of workouts.
 */
sealed interface ExploreWorkoutsState {
    data object Loading : ExploreWorkoutsState
    data object Error : ExploreWorkoutsState
    data class Content(val workouts: List<ExploreWorkoutItem>) : ExploreWorkoutsState
}
