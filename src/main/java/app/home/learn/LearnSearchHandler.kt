/*
 * Routes a string-and-object callback to one of three fragments picked by an integer kind. The
 * fragment is held as a BaseFragment and cast to the concrete type each branch expects, so the
 * kind passed in must match that fragment or the cast throws.
 */
package app.home.learn

import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.EvmeViaFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import fasting.changeplan.ChangePlanEvent
import learn2.SearchState

/**
 * Kind 0: article click in [SearchFragment] (articleId, imageView).
 * Kind 1: fragment result for [EvmeViaFragment] (key, bundle).
 * Any other kind: fragment result for [SwapSearchFragment] (key, bundle).
 */
class LearnSearchHandler(private val fragment: BaseFragment, private val kind: Int) : (String, Any) -> Unit {
    override fun invoke(p1: String, p2: Any) {
        when (kind) {
            0 -> {
                val imageView = p2 as ImageView
                val searchFragment = fragment as SearchFragment
                searchFragment.viewModel.onNavigateToArticle(p1)
                // Pairing the clicked image with the transition name "header_image" lets the
                // article screen run a shared-element transition from it.
                val extras = FragmentNavigatorExtras(Pair(imageView, "header_image"))
                // The source is read from the current UI state. The categories-and-trending view
                // counts as Trending, and any other state counts as Search.
                val source = if (searchFragment.viewModel.uiState.value is SearchState.CategoriesAndTrending) Event.SourceValue.Trending else Event.SourceValue.Search
                searchFragment.navigateTo(ActionSearchToArticleActivity(p1, source), extras)
            }
            1 -> {
                if ((p2 as Bundle).getBoolean("wasLanneMexTimeUpdatedSuccessKey", false)) {
                    (fragment as EvmeViaFragment).viewModel.onEvent(
                        ChangePlanEvent.UpdatedFromChangeTimeDialog
                    )
                }
            }
            else -> {
                val swapFragment = fragment as SwapSearchFragment
                // Only this result key does anything. For it, the swap search screen posts its own
                // closed result with an empty bundle and then pops itself off the back stack; any
                // other key is ignored.
                if (p1 == "com.veltelio.uniwell.swap.dish.preview.fragment.closed") {
                    swapFragment.setFragmentResult("com.veltelio.uniwell.swap.search.fragment.closed", bundleOf())
                    swapFragment.findNavController().popBackStack()
                }
            }
        }
    }
}
