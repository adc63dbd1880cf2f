/*
 * Forwards a two-argument callback either to the search screen's view model or to the fasting
 * onboarding dialog's view model. The integer kind chooses the target, and the stored fragment is
 * cast to match it.
 */
package app.home.learn

import androidx.fragment.app.Fragment
import app.analytics.events2.IntensityLevel
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment

/**
 * Kind 0: queries and viewed items reported by [SearchFragment] (queryIds, viewedItemIds).
 * Any other kind: plan status in [FastingOnboardDialog] (planId, status).
 */
class SearchQueriesHandler(private val fragment: Fragment, private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val queryIds = p1 as List<*>
                val viewedItemIds = p2 as List<*>
                val searchFragment = fragment as SearchFragment
                // Each list is passed on only when it is non-empty, so an empty report makes no
                // view-model call, and the two lists are handled independently of each other.
                if (queryIds.isNotEmpty()) {
                    searchFragment.viewModel.deleteQueries(queryIds)
                }
                if (viewedItemIds.isNotEmpty()) {
                    searchFragment.viewModel.markItemsViewed(viewedItemIds)
                }
            }
            else -> {
                val planId = p1 as String
                val status = p2 as IntensityLevel
                (fragment as FastingOnboardDialog).viewModel.updatePlanStatus(planId, status)
            }
        }
    }
}
