/*
 * Rebuilds the set-goal arguments from a navigation Bundle and fails at once if the goal is
 * missing or null.
 */
package lambdas

import android.os.Bundle
import androidx.navigation.NavArgs
import com.veltelio.uniwell.domain.models.goal.GoalType

/**
 * Navigation arguments of the set-goal screen: the goal chosen before it, which
 * [ActionChooseGoalToSetGoal] stores under "newGoal".
 */
data class SetGoalArgs(
    val goal: GoalType,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetGoalArgs {
            // Gives the bundle a class loader that can unpack the stored GoalType.
            bundle.setClassLoader(SetGoalArgs::class.java.classLoader)
            // A missing key throws IllegalArgumentException with this message.
            require(bundle.containsKey("newGoal")) {
                "Required argument \"newGoal\" is missing and does not have an android:defaultValue"
            }
            // A key stored with a null value fails here instead. A value that is not a GoalType
            // fails at the cast.
            val goal = requireNotNull(bundle.get("newGoal") as GoalType?) {
                "Argument \"newGoal\" is marked as non-null but was passed a null value."
            }
            return SetGoalArgs(goal)
        }
    }
}
