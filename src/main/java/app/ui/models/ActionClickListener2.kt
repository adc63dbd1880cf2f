package app.ui.models

import android.view.View
import androidx.navigation.fragment.findNavController
import app.callbacks5.NavigationAction
import app.epoxy.models.SecondaryButtonModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment

/**
 * One listener type serves several targets. kind picks the cast: 0 is a course model, 1 is
 * SearchFragment, 2 is SecondaryButtonModel, and any other value was GoalDescriptionDialog (not in
 * this program, so it throws). A
 * mismatched target throws ClassCastException.
 */
class ActionClickListener2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val t = target as CourseEpoxyModelBase
            val model = t.onDeleteClick ?: return
            model.invoke()
            return
        }
        if (kind == 1) {
            val t = target as SearchFragment
            // Focus would be cleared after clearing the search so the field does not stay focused
            // on the now-empty query; nothing builds this kind.
            error("ActionClickListener2 kind 1: SearchViewModel.clearSearch and the binding's searchField are not in this program")
        }
        if (kind == 2) {
            val t = target as SecondaryButtonModel
            val model = t.clickListener ?: return
            model.invoke()
            return
        }
        error("ActionClickListener2 kind $kind: GoalDescriptionDialog is not in this program")
    }
}
