/*
 * Gets the next recipe guidance for the given controls settings and the current recipe details,
 * which are null when the view model holds none, then sends it through the error events.
 */
package recipe.viewmodel

import app.recipe.model.RecipeControlsSettings

/** Resolves the recipe guidance for [controlsSettings] and emits it. */
internal class RecipeGuidanceCoroutine(
    private val viewModel: RecipeViewModel,
    private val controlsSettings: RecipeControlsSettings,
) {
    suspend operator fun invoke() {
        val guidance = viewModel.recipeGuidanceHelper.nextGuidance(
            viewModel.recipeDetails?.recipeDetails,
            controlsSettings,
        )
        viewModel.errorEvents.send(guidance)
    }
}
