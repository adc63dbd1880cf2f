/*
 * Adapts a two-argument callback to one of two targets chosen by an integer kind. It casts the
 * untyped target and arguments before forwarding them.
 */
package app.home.learn

import app.analytics.events2.LearnCategoryPressed
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment

/**
 * Kind 0: category click in [SearchFragment] (categoryId, categoryTitle).
 * Any other kind: player position update in [HomeActivity] (position, duration).
 */
class LearnFunctionHandler(private val target: Any, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The arguments must match the kind: in this branch a value that is not a String
                // throws ClassCastException.
                val categoryId = p1 as String
                val categoryTitle = p2 as String
                val fragment = target as SearchFragment
                // The analytics event is logged before the view model handles the click, and it
                // records only the category id, not the title.
                fragment.analytics.logEvent(LearnCategoryPressed, mapOf("categoryId" to categoryId))
                fragment.viewModel.onCategoryClicked(categoryId, categoryTitle)
            }
            else -> {
                val position = p1 as Long
                val duration = p2 as Long
                (target as HomeActivity).audioPlayerManager.updatePlayerPosition(position, duration)
            }
        }
    }
}
