/*
 * Runs the meal plan repository's fetchProgress for one custom recipe id as a suspending use case
 * that returns Unit.
 */
package app.mealplan.custom

import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import usecase.UseCase

public class FetchCustomRecipeDetailUseCase(dispatcherProvider: Providers, private val mealPlanRepository: MealPlanRepository) : UseCase<Unit, FetchCustomRecipeDetailUseCase.Params>(dispatcherProvider.weightProvider) {
    public class Params(public val customRecipeId: String)

    /**
     * Nothing is returned, and a failure in fetchProgress propagates to the caller.
     */
    override  suspend fun execute(params: Params): Unit {
        mealPlanRepository.fetchProgress(params.customRecipeId)
    }
}
