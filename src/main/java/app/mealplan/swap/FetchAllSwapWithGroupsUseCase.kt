/*
 * Passes one course calculation id to MealPlanRepository.fetchAllSwapWithGroups and returns no
 * value. The UseCase base class is built from the dispatcher provider.
 */
package app.mealplan.swap

import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import usecase.UseCase

class FetchAllSwapWithGroupsUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository,
) : UseCase<Unit, FetchAllSwapWithGroupsUseCase.Params>(dispatcherProvider) {
    class Params(
        val courseCalculationId: String,
    )

    override suspend fun execute(params: Params): Unit =
        mealPlanRepository.fetchAllSwapWithGroups(
            params.courseCalculationId,
        )
}
