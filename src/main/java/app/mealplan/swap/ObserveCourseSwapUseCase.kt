/*
 * Exposes a Flow of swap meal groups with favorites for one course calculation id. The Flow is
 * taken from MealPlanRepository.observeCourseSwap, and the dispatcher provider goes to
 * ParameterizedFlowUseCase.
 */
package app.mealplan.swap

import app.meal.SwapMealGroupsWithFavorite
import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import kotlinx.coroutines.flow.Flow
import app.usecases.base.ParameterizedFlowUseCase

class ObserveCourseSwapUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository,
) : ParameterizedFlowUseCase<ObserveCourseSwapUseCase.Params, SwapMealGroupsWithFavorite>(dispatcherProvider) {
    class Params(
        val courseCalculationId: String,
    )

    /**
     * Not a suspend function: the repository's Flow is returned without any mapping or filtering.
     */
    override fun execute(params: Params): Flow<SwapMealGroupsWithFavorite> =
        mealPlanRepository.observeCourseSwap(
            params.courseCalculationId,
        )
}
