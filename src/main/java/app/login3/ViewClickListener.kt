package app.login3

import android.view.View
import app.ui.models.RecentSearchEpoxyModelBase

/**
 * kind selects the target cast: 1 is a recent-search row, whose delete icon runs the row's
 * searchItem action. A wrong pairing throws ClassCastException.
 */
class ViewClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            val t = target as RecentSearchEpoxyModelBase
            val model = t.searchItem ?: return
            model.invoke()
        }
    }
}
