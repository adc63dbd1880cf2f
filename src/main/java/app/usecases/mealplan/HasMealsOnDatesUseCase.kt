/*
 * Answers a Boolean for a list of dates by handing the whole list to the repository's syncItems
 * and returning its result unchanged.
 */
package app.usecases.mealplan

import app.provider3.Providers
import app.usecases.base.UseCase
import app.domain.repository.MealPlanRepository
import java.time.LocalDate

class HasMealsOnDatesUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : UseCase<Boolean, HasMealsOnDatesUseCase.HasMealsOnDatesParams>(dispatcherProvider) {

    class HasMealsOnDatesParams(
        val dates: List<LocalDate>
    )

    /**
     * An empty list is passed through as it is.
     */
    override suspend fun execute(params: HasMealsOnDatesParams) =
        mealPlanRepository.syncItems(params.dates)
}
