/*
 * Workout data record; workoutProgramElementId defaults to an empty string when the caller gives
 * none.
 */
package app.workout3

import app.model5.Amount

data class Workout(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val duration: Amount,
    val exercisesCount: Int,
    val calories: Amount,
    val perfectMatch: Boolean,
    val workoutProperties: ArrayList<WorkoutProperty>,
    val workoutProgramElementId: String = "",
)
