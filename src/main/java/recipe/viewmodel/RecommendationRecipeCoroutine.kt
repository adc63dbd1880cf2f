/*
 * Counts a recipe as shown using the track dialog's course calculation id, and does nothing else.
 */
package recipe.viewmodel

import app.survey.usecase.IncrementRecipeShownUseCase
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType

suspend fun recommendationRecipeCoroutine(viewModel: RecipeViewModel, trackDialog: RecipeContentType.TrackDialog) {
    viewModel.incrementRecipeShownUseCase(IncrementRecipeShownUseCase.Request(trackDialog.courseCalculationId))
}
