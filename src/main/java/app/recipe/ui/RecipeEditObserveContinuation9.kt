/*
 * Logs the RecipeUpdateScreenShown analytics event and then navigates from the recipe edit screen
 * to recipe search, so the event is recorded before navigation starts.
 */
package app.recipe.ui

import app.analytics.events2.RecipeUpdateScreenShown
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment

class RecipeEditObserveContinuation9(
    private val fragment: RecipeEditFragment,
) {
    fun execute() {
        fragment.analytics.logEvent(
            RecipeUpdateScreenShown.instance
        )
        fragment.navigateTo(
            RecipeEditFragmentDirections.actionRecipeEditFragmentToRecipeSearchFragment(),
            null
        )
    }
}
