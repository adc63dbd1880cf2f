/*
 * When the goal description dialog is dismissed, runs the dialog's own onDismiss first and then
 * navigates to the main graph if its arguments ask for a new goal.
 */
package app.profile.nav

import android.content.DialogInterface
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalDescriptionDialog

class GoalDescriptionDismissListener(
    private val fragment: GoalDescriptionDialog
) : DialogInterface.OnDismissListener {

    override fun onDismiss(d: DialogInterface?) {
        // The non-null assertion throws if the dialog interface passed in is null.
        fragment.onDismiss(d!!)
        if (fragment.args.shouldSetNewGoal) {
            fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_goals_list_to_main_graph)
            )
        }
    }
}
