/*
 * Navigation directions from workout details to the daily workout activity. Each read of arguments
 * builds a new Bundle holding the non-null workout id and the day.
 */
package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle
import com.veltelio.uniwell.R

data class ActionToDailyWorkoutActivity(
    val workoutId: String,
    val workoutDay: Int
) : NavDirections {
    override val actionId: Int get() = R.id.action_workout_details_fragment_to_daily_workout_activity

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("workoutId", this.workoutId)
        result.putInt("workoutDay", this.workoutDay)
        return result
    }
}
