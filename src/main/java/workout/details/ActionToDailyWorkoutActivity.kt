package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle

data class ActionWorkoutDetailsFragmentToDailyWorkoutActivity(
    val workoutId: String,
    val workoutDay: Int
) : NavDirections {
    override fun getActionId(): Int = 2131362072

    /**
     * Packs both arguments under the keys the target reads; workoutId is never null here.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("workoutId", this.workoutId)
        result.putInt("workoutDay", this.workoutDay)
        return result
    }
}
