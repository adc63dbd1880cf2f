/*
 * First records that the tab's recipe was shown, then emits Unit on shoppingEvents only when the
 * satisfaction dialog check returns true.
 */
package recipe.viewmodel

import app.survey.usecase.IncrementRecipeShownUseCase
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType

suspend fun recipeTypeCoroutine(viewModel: RecipeViewModel, tab: RecipeContentType.RecipeTab) {
    viewModel.incrementRecipeShownUseCase(IncrementRecipeShownUseCase.Request(tab.courseCalculationId))
    if (viewModel.isNeedToShowMealPlanSatisfactionDialogUseCase()) {
        viewModel.shoppingEvents.tryEmit(Unit)
    }
}
