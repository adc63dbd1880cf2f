/*
 * Navigation directions that take the workout details screen to the purchase destination, passing
 * a workout id, which may be null, and a day.
 */
package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle
import com.veltelio.uniwell.R

data class ActionToBuy(
    val workoutId: String?,
    val day: Int
) : NavDirections {
    override val actionId: Int get() = R.id.action_workout_details_fragment_to_buy

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("workoutId", this.workoutId)
        // The day goes in under the key "workoutDay", not under the property name "day".
        result.putInt("workoutDay", this.day)
        return result
    }
}
