package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionToExerciseDetailsFragment(
    val exerciseId: String
) : NavDirections {
    override val actionId: Int get() = 2131362073

    /**
     * The exercise id is the only argument passed to the details screen.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("exerciseId", this.exerciseId)
        return result
    }
}
