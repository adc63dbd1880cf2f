package recipe.actions

import app.recipe.model.RecipeDetailsUiModel

/** Requests the recipe screen's view model runs. */
sealed class RecipeAction {
    /** Toggles the favorite flag of the course; recipeDetails.isFavorite is the state before the toggle. */
    data class UpdateFavoriteRecipeRequest(
        val courseId: String,
        val recipeDetails: RecipeDetailsUiModel,
    ) : RecipeAction()
}
