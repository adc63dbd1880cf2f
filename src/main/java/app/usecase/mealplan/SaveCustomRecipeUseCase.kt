/*
 * Saves a custom recipe through the repository and turns the repository's result into a
 * CustomRecipeSuccessSaveResponse.
 */
package app.usecase.mealplan

import app.provider3.Providers
import customrecipe.CustomRecipeIngredientModel
import customrecipe.CustomRecipePreparationStepModel
import customrecipe.CustomRecipeSuccessSaveResponse
import app.domain.repository.MealPlanRepository
import javax.inject.Inject
import usecase.UseCase

class SaveCustomRecipeUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : UseCase<CustomRecipeSuccessSaveResponse, SaveCustomRecipeUseCase.Params>(
    dispatcherProvider.weightProvider
) {


    class Params(
        val recipeId: String,
        val recipeName: String,
        val mealRecurrence: String,
        val ingredients: ArrayList<CustomRecipeIngredientModel>,
        val preparationSteps: ArrayList<CustomRecipePreparationStepModel>
    )

    /**
     * The repository receives id, recurrence, name, ingredients and steps in that order, which
     * differs from the order Params declares; only id, name, customRecipeId and customRecipesCount
     * are copied from its result.
     */
    override suspend fun execute(
        parameters: Params
    ): CustomRecipeSuccessSaveResponse = mealPlanRepository.createCustomRecipe(
        parameters.recipeId,
        parameters.mealRecurrence,
        parameters.recipeName,
        parameters.ingredients,
        parameters.preparationSteps
    ).let { CustomRecipeSuccessSaveResponse(it.id, it.name, it.customRecipeId, it.customRecipesCount) }

}
