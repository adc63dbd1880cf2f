package app.recipe.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.veltelio.uniwell.databinding.FSwapSearchBinding
import reactivecircus.flowbinding.appcompat.queryTextChanges
import app.ui2.clearSearchFocus
import app.ui2.showSearchKeyboard
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSearchIngredientFragment
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

public class SearchFocusChangeListener(
    private val binding: FSwapSearchBinding,
    private val fragment: RecipeSearchIngredientFragment
) : View.OnFocusChangeListener {

    /**
     * Each time the search view gains focus a fresh collector replaces the old one, so at most one
     * query subscription is alive.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val searchView = binding.searchView

        if (hasFocus) {
            // Cancel the previous query subscription before starting a new one
            fragment.coroutineScope?.cancel()

            // Restart query collection while the fragment is resumed
            fragment.viewLifecycle.launch {
                fragment.coroutineScope = this
                // Collection stops below RESUMED and restarts on resume, so typing while paused is
                // not sent to the view model.
                fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // Collect search query changes with debounce applied
                    fragment.binding.searchView.queryTextChanges()
                        .debounce(500L)
                        .filter { it.isNotBlank() && it.length >= 3 || it.isEmpty() }
                        .distinctUntilChanged()
                        .collect { query ->
                            // Trigger ViewModel load with debounced query
                            fragment.viewModel.loadMore(
                                fragment.navArgs.data.ingredientId,
                                query.toString(),
                                fragment.navArgs.eventType
                            )
                        }
                }
            }

            // Show the search keyboard if the SearchView is focused
            searchView.showSearchKeyboard()
        } else {
            // Clear the search focus when the SearchView loses focus
            searchView.clearSearchFocus()
        }
    }
}
