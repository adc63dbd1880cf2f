/*
 * Reads the day meal plans for a single date by asking the repository's fetchDailyRecords for a
 * range that starts and ends on that date.
 */
package app.usecases.mealplan

import app.meal.DayMealPlan
import app.provider3.Providers
import app.usecases.base.UseCase
import app.domain.repository.MealPlanRepository
import java.time.LocalDate

class GetMealsForDateUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : UseCase<List<DayMealPlan>, GetMealsForDateUseCase.GetMealsForDateParams>(dispatcherProvider) {

    class GetMealsForDateParams(
        val date: LocalDate
    )

    /**
     * Passing the same date twice makes the range one day long.
     */
    override suspend fun execute(params: GetMealsForDateParams) =
        mealPlanRepository.fetchDailyRecords(params.date, params.date)
}
