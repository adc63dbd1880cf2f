/*
 * When a shopping-list recipe is shown, increments its shown count through
 * incrementRecipeShownUseCase using the course calculation id. It then asks the satisfaction
 * dialog controller for its dialog flag and, if that returns true, sends Unit to shoppingEvents.
 */
package recipe.viewmodel

import app.survey.usecase.IncrementRecipeShownUseCase.Request2
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import kotlinx.coroutines.CoroutineScope

// Coroutine body of RecipeViewModel.handleShoppingListRecipeType
class HandleShoppingListRecipeTypeContinuation(
    private val viewModel: RecipeViewModel,
    private val contentType: RecipeContentType.ShoppingListRecipe
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.incrementRecipeShownUseCase(Request2(contentType.courseCalculationId))

        if (viewModel.mealPlanSatisfactionDialogController.getMealPlanSatisfactionDialogData()) {
            viewModel.shoppingEvents.send(Unit)
        }
    }
}
