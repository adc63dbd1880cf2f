/*
 * Leaves the daily workout screen by popping the back stack to the workout destination.
 */
package workout.details

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment

class PopBackStackAction(private val fragment: DailyWorkoutFragment) {

    suspend fun execute() {
        // With inclusive set to false, the workout destination itself stays on the stack.
        fragment.findNavController().popBackStack(R.id.workoutFragment, false)
    }
}
