package workoutmodels

/**
 * What the explore workouts screen shows: loading, a full-screen error, or the list of workouts.
 */
sealed interface NorreLorState {
    data object Loading : NorreLorState
    data object Error : NorreLorState
    data class Content(val workouts: List<ExploreWorkoutItem>) : NorreLorState
}
