package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionToBuy(
    val workoutId: String?,
    val day: Int
) : NavDirections {
    override val actionId: Int get() = 2131362071

    override val arguments: Bundle get() {
        val result = Bundle()
        // workoutId is nullable here, so a null is stored under the key as is.
        result.putString("workoutId", this.workoutId)
        result.putInt("workoutDay", this.day)
        return result
    }
}
