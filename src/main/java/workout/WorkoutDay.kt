package workout

/**
 * One row of `workout_days`: the day [dayNumber] of a workout program and whether its workout
 * was completed.
 */
data class WorkoutDay(
    val id: String,
    val dayNumber: Int,
    val completedWorkout: Boolean,
)
