/*
 * Opens the recipe edit alert dialog from the edit fragment through its navigateTo, passing null
 * as the second argument.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment

class RecipeEditObserveContinuation6(
    private val fragment: RecipeEditFragment,
) {
    fun execute() {
        fragment.navigateTo(
            RecipeEditFragmentDirections.actionRecipeEditFragmentToRecipeEditAlertDialog(),
            null
        )
    }
}
