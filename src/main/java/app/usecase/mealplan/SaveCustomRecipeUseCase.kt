package app.usecase.mealplan

import app.provider3.Providers
import customrecipe.CustomRecipeSuccessSaveResponse
import app.domain.repository.MealPlanRepository
import javax.inject.Inject
import usecase.UseCase

class SaveCustomRecipeUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : UseCase<CustomRecipeSuccessSaveResponse, SaveCustomRecipeUseCase.CustomRecipeParams>(
    dispatcherProvider.weightProvider
) {


    /**
     * Ingredients and preparation steps are handed on as given; nothing here checks or copies
     * them.
     */
    class CustomRecipeParams(
        val courseIdCalculationId: String,
        val title: String,
        val action: String,
        val ingredientModels: ArrayList<IngredientModel>,
        val preparationStepModel: ArrayList<PreparationStepModel>
    )

    /**
     * The repository takes action before title, so arguments are passed in a different order than
     * the params class declares them.
     */
    override suspend fun execute(
        parameters: CustomRecipeParams
    ): CustomRecipeSuccessSaveResponse = mealPlanRepository.saveMealPlan(
        parameters.courseIdCalculationId,
        parameters.action,
        parameters.title,
        parameters.ingredientModels,
        parameters.preparationStepModel
    )

}
