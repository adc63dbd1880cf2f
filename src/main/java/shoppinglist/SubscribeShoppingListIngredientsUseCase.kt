/*
 * Observes repository entries for a date range and returns them wrapped in
 * ShoppingListIngredientsFlow, which filters each emission by that same range.
 */
package shoppinglist

import app.meals.ingredients.DailyIngredients
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import app.provider3.Providers
import schedule.repository.ScheduleRepository
import usecase.FlowUseCase2

class SubscribeShoppingListIngredientsUseCase constructor(
    dispatcherProvider: Providers,
    private val shoppingListRepository: ScheduleRepository,
) : FlowUseCase2<SubscribeShoppingListIngredientsUseCase.DateRangeParams, List<DailyIngredients>>(
    dispatcherProvider.weightProvider
) {
    class DateRangeParams(val startDate: LocalDate, val endDate: LocalDate)

    override fun execute(params: DateRangeParams): Flow<List<DailyIngredients>> {
        /**
         * The same dates bound the repository query and, via params, the wrapper's inclusive day
         * count.
         */
        val rawFlow = shoppingListRepository.observeEntries(params.startDate, params.endDate)

        return ShoppingListIngredientsFlow(rawFlow, params)
    }
}
