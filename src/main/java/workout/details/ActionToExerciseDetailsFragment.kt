/*
 * Navigation directions from workout details to an exercise details screen, carrying only the
 * exercise id under the key "exerciseId".
 */
package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle
import com.veltelio.uniwell.R

data class ActionToExerciseDetailsFragment(
    val exerciseId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_workout_details_fragment_to_exercise_details_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("exerciseId", this.exerciseId)
        return result
    }
}
