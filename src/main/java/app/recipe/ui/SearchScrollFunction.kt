/*
 * Reacts to scroll states of the results grid. When scrolling stops near its end, it asks the view
 * model for more items using the current query. Any drag or fling clears focus from the search
 * view.
 */
package app.recipe.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.clearSearchFocus
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSearchIngredientFragment

fun RecipeSearchIngredientFragment.handleContentScroll(newState: Int) {
    when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
            val layoutManager =
                binding.swapSearchRecyclerView.layoutManager as? GridLayoutManager ?: return
            // Example: with 40 items, loading starts once the last visible position exceeds 35.
            // With no items, NO_POSITION (-1) exceeds -5, so an empty grid also loads.
            if (layoutManager.findLastVisibleItemPosition() > layoutManager.itemCount - 5) {
                viewModel.loadMore(
                    navArgs.data.ingredientId,
                    binding.searchView.query.toString(),
                    navArgs.eventType
                )
            }
        }

        RecyclerView.SCROLL_STATE_DRAGGING,
        RecyclerView.SCROLL_STATE_SETTLING -> {
            binding.searchView.clearSearchFocus()
        }
    }
}
