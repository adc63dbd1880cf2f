/*
 * Suspending callback for a Unit signal: every value received makes the swap-ingredient fragment
 * navigate once along action_recipe_swap_ingredient_next, with an empty argument bundle.
 */
package app.recipe.ui

import androidx.navigation.ActionOnlyNavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment

class SwapIngredientObserverLambda(private val fragment: RecipeSwapIngredientFragment) : suspend (Unit) -> Unit {
   override suspend fun invoke(unit: Unit) {
      val target: RecipeSwapIngredientFragment = this.fragment;
      target.navigateTo(ActionOnlyNavDirections(R.id.action_recipe_swap_ingredient_next), null);
   }
}
