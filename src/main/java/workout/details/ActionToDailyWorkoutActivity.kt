package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionToDailyWorkoutActivity(
    val workoutId: String,
    val workoutDay: Int
) : NavDirections {
    override val actionId: Int get() = 2131362072

    /**
     * Packs both arguments under the keys the target reads; workoutId is never null here.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("workoutId", this.workoutId)
        result.putInt("workoutDay", this.workoutDay)
        return result
    }
}
