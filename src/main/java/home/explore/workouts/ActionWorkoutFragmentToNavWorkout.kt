/*
 * Navigation directions that carry a workout id and day to the workout destination.
 */
package home.explore.workouts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class ActionWorkoutFragmentToNavWorkout(
    val workoutId: String,
    val workoutDay: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_workoutFragment_to_nav_workout

    override val arguments: Bundle
        get() = Bundle().apply {
            // Key names must match the destination's declared arguments; a new Bundle is built on
            // each read.
            putString("workoutId", this@ActionWorkoutFragmentToNavWorkout.workoutId)
            putInt("workoutDay", this@ActionWorkoutFragmentToNavWorkout.workoutDay)
        }
}
