/*
 * Runs one repository call through the UseCase base class: execute hands the quariRixId from
 * SwapRecipeParams to MealPlanRepository.swapMeal and returns its SearchSuggestions unchanged.
 */
package app.mealplan.usecase

import app.meal.SearchSuggestions
import app.provider3.Providers
import app.usecases.base.UseCase
import app.domain.repository.MealPlanRepository

class SwapRecipeUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository,
) : UseCase<SearchSuggestions, SwapRecipeUseCase.SwapRecipeParams>(dispatcherProvider) {

    data class SwapRecipeParams(
        val quariRixId: String,
    )

    override suspend fun execute(params: SwapRecipeParams): SearchSuggestions {

        return mealPlanRepository.swapMeal(params.quariRixId)
    }
}
