/*
 * Runs one of three no-argument actions by kind. Kind 0 deletes a recent course through the search
 * controller's throttled handler. Kind 1 forwards an ingredient model's id to the swap
 * controller's item callback. Any other kind calls a View callback with the given View.
 */
package app.callbacks7

import android.view.View
import app.recipe.model.RecipeChangeIngredientUIModel
import app.search.RecentSearchItem
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSwapIngredientController

class SearchOrSwapIngredientAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (receiver as SearchController).recentCourseDeleteThrottled(payload as RecentSearchItem)
            // The default-state row's tap: the controller's item callback gets the ingredient id.
            1 -> {
                (receiver as RecipeSwapIngredientController).onItemClick?.invoke((payload as RecipeChangeIngredientUIModel).id)
                // The safe call yields null when onItemClick is unset, so Unit is returned
                // explicitly to keep the Any result non-null.
                Unit
            }
            else -> {
                // The function type cast is erased at runtime, so a receiver taking another
                // parameter type fails only when its body uses the View.
                val function = receiver as Function1<View, Unit>
                function(payload as View)
            }
        }
    }
}
