/*
 * Sets the search list's side padding to match the given state, then passes that state to
 * controller.setData. The popular-requests screen state gets spacing_12 on both sides, and every
 * other state gets spacing_3.
 */
package swap.navigation

import com.veltelio.uniwell.R

import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import app.swap.state.SearchState

suspend fun SwapSearchFragment.resultsPaddingHandler(state: SearchState, ) {
    val padding = if (state is SearchState.PopularRequestScreenState) {
        resources.getDimensionPixelSize(R.dimen.spacing_12)
    } else resources.getDimensionPixelSize(R.dimen.spacing_3)
    this.binding.swapSearchRecyclerView.apply {
        setPadding(padding, paddingTop, padding, paddingBottom)
    }
    controller.setData(state)
}
