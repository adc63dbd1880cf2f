/*
 * Builds a details UI model from loaded favorite recipe details, passes it to the view model with
 * the details' course id, then records a screen view for the tab's source. Inside with, bare
 * property names are read from the favorite details.
 */
package recipe.viewmodel

import app.meal.FavoriteQuariRixDetails
import app.recipe.model.RecipeDetailsUiModel
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType

fun favoriteTypeCoroutine(viewModel: RecipeViewModel, tab: RecipeContentType.FavoriteTab, favoriteDetails: FavoriteQuariRixDetails) {
    with(favoriteDetails) {
        fun invoke(): RecipeDetailsUiModel? {
            // Favorites carry no custom recipe id, and a null image URL becomes an empty string.
            return RecipeDetailsUiModel(
                userRating = userRating,
                courseName = name,
                courseImage = imageUrl ?: "",
                customRecipeId = null,
                mainIngredients = essentialsIngredients,
                additionalIngredients = tasteIngredients,
                preparationSteps = preparationSteps,
                cookingTime = cookingTime,
                courseCalories = calories,
                courseProteins = proteins,
                courseCarbs = carbs,
                courseFats = fats,
                isFavorite = isFavorite
            )
        }

        val result = invoke()
        viewModel.onDetailsUpdated(result, courseId, null, null, 1)
        viewModel.trackScreenView(tab.source)
    }
}
