/*
 * Routes a click by integer kind: 0 passes a recent search's query text to its onItemClick, 1 runs
 * a share model's onClick, 2 dismisses a goal dialog, and any other value navigates up from the
 * language selection screen. The target is cast per kind, so a mismatched pair throws a cast
 * exception on click.
 */
package app.ui.models

import android.view.View
import androidx.navigation.fragment.findNavController
import app.epoxy.models.ShareModel
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalDescriptionDialog
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectLanguageFragment

class DialogClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val t = target as RecentSearchEpoxyModelBase
            val model = t.onItemClick ?: return
            model.invoke(t.queryText)
            return
        }
        if (kind == 1) {
            val t = target as ShareModel
            val model = t.onClick ?: return
            model.invoke()
            return
        }
        if (kind == 2) {
            val t = target as GoalDescriptionDialog
            t.dismiss()
            return
        }
        val t = target as SelectLanguageFragment
        t.findNavController().navigateUp()
    }
}
