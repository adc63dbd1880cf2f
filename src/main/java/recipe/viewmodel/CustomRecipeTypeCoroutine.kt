/*
 * Builds a details UI model from loaded custom recipe details, passes it to the view model with
 * the details' course id, then records a screen view for the tab's source. The mapping runs inside
 * with, so the bare property names are read from the details object.
 */
package recipe.viewmodel

import app.meal.CustomRecipeDetails
import app.recipe.model.RecipeDetailsUiModel
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType

fun customRecipeTypeCoroutine(viewModel: RecipeViewModel, tab: RecipeContentType.CustomRecipeTab, customRecipeDetails: CustomRecipeDetails) {
    with(customRecipeDetails) {
        fun invoke(): RecipeDetailsUiModel? {
            // A null image becomes an empty string, and the custom recipe id is carried over so
            // the model stays tied to that custom recipe.
            return RecipeDetailsUiModel(
                userRating = userRating,
                courseName = name,
                courseImage = image ?: "",
                customRecipeId = customRecipeId,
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
