/*
 * Navigation directions from the log-weight screen to the goal description dialog. They carry a
 * badge id and a flag for setting a new goal, and the arguments getter builds a new Bundle on
 * every read.
 */
package app.profile.nav

import com.veltelio.uniwell.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionLogWeightToGoalDescriptionDialog(
        val badgeId: String,
        val shouldSetNewGoal: Boolean
) : NavDirections {
    override val actionId = R.id.action_log_weight_fragment_to_goal_description_dialog
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("badgeId", badgeId)
            // justReceived is not a constructor field, and every Bundle built here sets it to
            // true.
            putBoolean("justReceived", true)
            putBoolean("shouldSetNewGoal", shouldSetNewGoal)
        }

    // justReceived is always true, yet it still takes part in the hash and the string form
    override fun hashCode() =
        (badgeId.hashCode() * 31 + true.hashCode()) * 31 + shouldSetNewGoal.hashCode()

    override fun toString() =
        "ActionLogWeightFragmentToGoalDescriptionDialog(badgeId=$badgeId, justReceived=true, shouldSetNewGoal=$shouldSetNewGoal)"
}
