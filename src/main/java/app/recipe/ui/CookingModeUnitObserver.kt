/*
 * Navigates from cooking mode to the recipe fragment through the generated navigation action,
 * passing null as the second argument.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragmentDirections

fun CookingModeFragment.observeEntireRecipe() {
    navigateTo(
        CookingModeFragmentDirections.actionCookingModeFragmentToRecipeFragment(),
        null
    )
}
