/*
 * Navigation directions from the goals list to the goal description, carrying a badge id and two
 * flags.
 */
package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class ActionGoalsListToGoalDescription(
    val badgeId: String,
    val justReceived: Boolean,
    val shouldSetNewGoal: Boolean
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // These keys match the ones GoalDescriptionDialogArgs.fromBundle reads, and a new
            // bundle is built on every access.
            result.putString("badgeId", this.badgeId)
            result.putBoolean("justReceived", this.justReceived)
            result.putBoolean("shouldSetNewGoal", this.shouldSetNewGoal)
            return result
        }
    override val actionId: Int = R.id.action_goalsList_to_goalDescription
}
