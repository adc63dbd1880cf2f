/*
 * Reacts to focus changes on the search field. Gaining focus switches the screen into a results
 * state and starts a focus job in the view lifecycle scope. Losing focus cancels that job and
 * deletes unsaved queries.
 */
package app.home.learn

import fragment.lifecycle.viewLifecycle
import android.view.View
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import kotlinx.coroutines.launch
import learn2.SearchState

class SearchFocusListener(
    private val fragment: SearchFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(p0: View?, p1: Boolean) {
        if (p1) {
            val stateFlow = fragment.viewModel.state
            val currentState = stateFlow.value

            // Only the two browse states are replaced with an empty result list; a results state
            // that already exists is left as it is.
            if (currentState is SearchState.CategoriesAndTrending || currentState is SearchState.CategorySelected) {
                stateFlow.value = SearchState.SearchResults(emptyList())
            }

            // Cancel any previous job in case this listener gets called multiple times.
            fragment.searchFocusJob?.cancel()
            fragment.searchFocusJob = fragment.viewLifecycle.launch {
                fragment.onSearchFocused()
            }

        } else {
            fragment.searchFocusJob?.cancel()
            fragment.viewModel.deleteUnsavedQueries()
        }
    }
}
