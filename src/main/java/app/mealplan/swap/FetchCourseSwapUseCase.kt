/*
 * Fetches the swap meal groups with favorites for one course calculation id by forwarding that id
 * to MealPlanRepository.fetchCourseSwap. The UseCase base class receives the dispatcher provider.
 */
package app.mealplan.swap

import app.meal.SwapMealGroupsWithFavorite
import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import usecase.UseCase

class FetchCourseSwapUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository,
) : UseCase<SwapMealGroupsWithFavorite, FetchCourseSwapUseCase.Params>(dispatcherProvider) {
    class Params(
        val courseCalculationId: String,
    )

    /**
     * This is a one-shot suspend call. ObserveCourseSwapUseCase returns the matching Flow instead.
     */
    override suspend fun execute(params: Params): SwapMealGroupsWithFavorite =
        mealPlanRepository.fetchCourseSwap(
            params.courseCalculationId,
        )
}
