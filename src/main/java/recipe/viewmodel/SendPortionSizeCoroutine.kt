/*
 * Sends the recipe's current portion size to the change-portion use case, with the given
 * ingredient id as the calculation id.
 */
package recipe.viewmodel

import app.recipe.model.CourseDetailsState
import app.usecase.mealplan.ChangePortionUseCase

suspend fun RecipeViewModel.checkAndSendNewPortionSize(
    ingredientId: String,
    portionSizeItem: CourseDetailsState.Default
) {
    changePortionUseCase.execute(
        ChangePortionUseCase.ChangePortionParams(
            calculationId = ingredientId,
            portion = portionSizeItem.portionSize
        )
    )
}
