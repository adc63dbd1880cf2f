/*
 * Passes the meal plan repository's food-detail flow for a custom recipe id through a flow use
 * case built on the provider's weightProvider.
 */
package app.mealplan.custom

import app.meal.QuariRixDetails
import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase2

/**
 * Exposes the repository's detail stream for one custom recipe id, typed as QuariRixDetails.
 */
public class CustomRecipeDetailFlowUseCase(dispatcherProvider: Providers, private val mealPlanRepository: MealPlanRepository) : FlowUseCase2<CustomRecipeDetailFlowUseCase.Params, QuariRixDetails>(dispatcherProvider.weightProvider) {
    public class Params(public val customRecipeId: String)

    /**
     * No mapping happens here, so emissions, timing and errors are exactly those of the repository
     * flow.
     */
    override fun execute(params: Params): Flow<QuariRixDetails> = mealPlanRepository.getFoodDetails(params.customRecipeId)
}
