package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionWorkoutDetailsFragmentToExerciseDetailsFragment(
    val exerciseId: String
) : NavDirections {
    override fun getActionId(): Int = 2131362073

    /**
     * The exercise id is the only argument passed to the details screen.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("exerciseId", this.exerciseId)
        return result
    }
}
