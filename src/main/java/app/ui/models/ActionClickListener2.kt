/*
 * Routes a click to one of several targets chosen by the integer kind: 0 runs a course card's
 * delete callback, 2 runs a secondary button's callback, and any value not handled earlier
 * dismisses a goal dialog and may navigate onward. The target is cast to the type that its kind
 * implies, so a mismatched target and kind pair throws a cast exception when the view is clicked.
 */
package app.ui.models

import android.view.View
import androidx.navigation.fragment.findNavController
import app.callbacks5.NavigationAction
import app.epoxy.models.SecondaryButtonModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalDescriptionDialog

class ActionClickListener2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val t = target as CourseEpoxyModelBase
            // A null callback makes the click do nothing.
            val model = t.onDeleteClick ?: return
            model.invoke()
            return
        }
        if (kind == 1) {
            // Focus would be cleared after clearing the search so the field does not stay focused
            // on the now-empty query; nothing builds this kind.
            error("ActionClickListener2 kind 1: SearchFragment (not settled), SearchViewModel.clearSearch and the binding's searchField are not in this program")
        }
        if (kind == 2) {
            val t = target as SecondaryButtonModel
            val model = t.clickListener ?: return
            model.invoke()
            return
        }
        val t = target as GoalDescriptionDialog
        t.dismiss()
        // The dialog is dismissed first. Navigation to the onboarding-finish destination follows
        // only when the dialog's arguments ask for a new goal.
        if (t.args.shouldSetNewGoal) {
            t.findNavController().navigate(
                NavigationAction(R.id.FinishOnboardingWithGoalFragment),
            )
        }
    }
}
