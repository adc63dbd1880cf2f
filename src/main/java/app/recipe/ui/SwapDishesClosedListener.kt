/*
 * When the swap dishes screen reports closing, reloads the recipe details for the current content
 * type, then refreshes the view model. Results under any other key are ignored.
 */
package app.recipe.ui

import android.os.Bundle
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

class SwapDishesClosedListener(private val fragment: RecipeFragment) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        if (requestKey == "com.veltelio.uniwell.swap.select.dishes.closed") {
            val viewModel = fragment.viewModel
            viewModel.loadDetails(viewModel.currentContentType)
            fragment.viewModel.refresh()
        }
    }
}
