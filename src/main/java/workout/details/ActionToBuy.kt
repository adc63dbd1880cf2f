package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionWorkoutDetailsFragmentToBuy(
    val workoutId: String?,
    val workoutDay: Int
) : NavDirections {
    override fun getActionId(): Int = 2131362071

    override fun getArguments(): Bundle {
        val result = Bundle()
        // workoutId is nullable here, so a null is stored under the key as is.
        result.putString("workoutId", this.workoutId)
        result.putInt("workoutDay", this.workoutDay)
        return result
    }
}
