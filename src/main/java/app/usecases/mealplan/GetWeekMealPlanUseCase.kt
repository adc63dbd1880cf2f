/*
 * Loads a UnitResult for a start date through the repository's fetchTrackerForDate; only the start
 * date is passed, with no end date.
 */
package app.usecases.mealplan

import app.model5.UnitResult
import app.provider3.Providers
import app.usecases.base.UseCase
import app.domain.repository.MealPlanRepository
import java.time.LocalDate

class GetWeekMealPlanUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : UseCase<UnitResult, GetWeekMealPlanUseCase.GetWeekMealPlanParams>(dispatcherProvider) {

    class GetWeekMealPlanParams(
        val startDate: LocalDate
    )

    /**
     * The return type is inferred from fetchTrackerForDate and must match the UnitResult declared
     * for the class.
     */
    override suspend fun execute(params: GetWeekMealPlanParams) =
        mealPlanRepository.fetchTrackerForDate(params.startDate)
}
