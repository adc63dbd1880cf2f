/*
 * Waits for the app bar to finish collapsing, then detaches itself and opens the recipe search. It
 * passes along the current swap screen's data and whether the show-all button started the
 * collapse.
 */
package app.recipe.ui

import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeSearchScreenData
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarOffsetListener(
    private val view: View,
    private val fragment: RecipeSwapIngredientFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Navigates to the search once the app bar is fully collapsed
        with (appBarLayout) { if (abs(verticalOffset) - totalScrollRange == 0) {
            val isAllProducts = view.id == R.id.btn_show_all
            val scope = fragment.coroutineScope
            // ProductSelectClickListener stores this listener on the fragment as coroutineScope.
            // Removing it before navigating stops later offset callbacks from navigating a second
            // time.
            if (scope != null) fragment.binding.value.appBar.removeOnOffsetChangedListener(scope)
            // Copies the seven screen fields from the nav args, in the same order, into the search
            // screen data.
            val sData = fragment.navArgs.value.run {
                RecipeSearchScreenData(
                    screenData.recipeId, screenData.mealId, screenData.ingredientId, screenData.ingredientName,
                    screenData.servings, screenData.amount, screenData.count)
            }
            fragment.navigateTo(ToRecipeSearchAction(isAllProducts, sData), null)
        }}
    }
}
