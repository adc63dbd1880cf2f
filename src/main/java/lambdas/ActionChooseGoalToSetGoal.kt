/*
 * Wraps the chosen GoalType as a navigation action toward the goal-setting destination. Each read
 * of arguments builds a new Bundle that holds the goal under the key "newGoal".
 */
package lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.goal.GoalType
import java.io.Serializable

data class ActionChooseGoalToSetGoal(
    val newGoal: GoalType,
) : NavDirections {
    override val actionId: Int = R.id.action_chooseGoal_to_setGoal

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the GoalType class, not on the value, so every instance takes
            // the same branch. Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(GoalType::class.java)) {
                result.putParcelable("newGoal", newGoal as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GoalType::class.java)) {
                result.putSerializable("newGoal", newGoal as Serializable)
            } else {
                // Reached only if GoalType implements neither interface, and then every read of
                // arguments throws.
                throw UnsupportedOperationException(GoalType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
