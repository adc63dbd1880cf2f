/*
 * Forwards quariRixId, mealId and a list of dates to MealPlanRepository.swapByDays, in that order,
 * and returns Unit. The UseCase base class is built from the dispatcher provider.
 */
package app.mealplan.swap

import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import java.time.LocalDate
import usecase.UseCase

class SwapByDaysUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository,
) : UseCase<Unit, SwapByDaysUseCase.Params>(dispatcherProvider) {
    class Params(
        val quariRixId: String,
        val mealId: String,
        val days: List<LocalDate>,
    )

    /**
     * The days list passes through unchanged, and an empty list is not rejected here.
     */
    override suspend fun execute(params: Params): Unit =
        mealPlanRepository.swapByDays(
            params.quariRixId,
            params.mealId,
            params.days,
        )
}
