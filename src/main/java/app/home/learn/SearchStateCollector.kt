/*
 * Applies a search screen state to the search fragment's views, then hands the same state to the
 * fragment's controller. collect changes only the recycler view's left and right padding and keeps
 * its top and bottom padding. It also clears the search query for the categories-and-trending
 * state and the category-selected state. The view changes always happen before setData receives
 * the state.
 */
package app.home.learn

import com.veltelio.uniwell.R

import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import learn2.SearchState

class SearchStateCollector(
    private val fragment: SearchFragment
) {
    /**
     * Recent searches, category-selected and search results set the side padding to 0.
     * Categories-and-trending and any other state use content_padding_dimen on both sides.
     */
    suspend fun collect(state: SearchState) {
        when (state) {
            // Idle leaves the list padding as it is
            is SearchState.Idle -> {}
            is SearchState.RecentSearches -> {
                with(fragment.binding.recyclerView) {
                    setPadding(0, paddingTop, 0, paddingBottom)
                }
            }
            is SearchState.CategoriesAndTrending -> {
                // Passing false clears the query text without submitting it, so no search runs
                // from this reset.
                fragment.binding.searchView.setQuery("", false)
                with(fragment.binding.recyclerView) {
                    val padding = fragment.resources.getDimensionPixelSize(R.dimen.content_padding_dimen)
                    setPadding(padding, paddingTop, padding, paddingBottom)
                }
            }
            is SearchState.CategorySelected -> {
                fragment.binding.searchView.setQuery("", false)
                with(fragment.binding.recyclerView) {
                    setPadding(0, paddingTop, 0, paddingBottom)
                }
            }
            is SearchState.SearchResults -> {
                with(fragment.binding.recyclerView) {
                    setPadding(0, paddingTop, 0, paddingBottom)
                }
            }
            else -> {
                with(fragment.binding.recyclerView) {
                    val padding = fragment.resources.getDimensionPixelSize(R.dimen.content_padding_dimen)
                    setPadding(padding, paddingTop, padding, paddingBottom)
                }
            }
        }
        // Runs for every state, Idle included, after the view changes above.
        fragment.controller.setData(state)
    }
}
