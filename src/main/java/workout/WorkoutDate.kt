/*
 * Links a workout id to a date string, a day index and completion.
 */
package workout

class WorkoutDate(
    val date: String,
    val workoutId: String,
    val dayIndex: Int,
    val completed: Boolean
)
