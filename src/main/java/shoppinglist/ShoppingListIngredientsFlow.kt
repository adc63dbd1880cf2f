/*
 * Wraps an upstream flow of daily ingredient lists; each collect wraps the caller's collector in a
 * new FilteringCollector, so every upstream emission is filtered inline before reaching the
 * caller.
 */
package shoppinglist

import app.meals.ingredients.DailyIngredients
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the days that have ingredients, or an empty list unless every day of the range has some.
 */
class ShoppingListIngredientsFlow(
    private val upstream: Flow<List<DailyIngredients>>,
    private val params: SubscribeShoppingListIngredientsUseCase.DateRangeParams,
) : Flow<List<DailyIngredients>> {

    override suspend fun collect(collector: FlowCollector<List<DailyIngredients>>) {
        upstream.collect(
            FilteringCollector(
                downstream = collector,
                params = params,
            )
        )
    }

    private class FilteringCollector(
        private val downstream: FlowCollector<List<DailyIngredients>>,
        private val params: SubscribeShoppingListIngredientsUseCase.DateRangeParams,
    ) : FlowCollector<List<DailyIngredients>> {

        override suspend fun emit(value: List<DailyIngredients>) {
            val withIngredients = value.filter { it.ingredients.isNotEmpty() }
            // The range is inclusive: a start and end on the same day give 1, and a three-day
            // range gives 3.
            val totalDays = (ChronoUnit.DAYS.between(params.startDate, params.endDate) + 1).toInt()
            // For a three-day range, 2 or 4 upstream days with ingredients both produce an empty
            // list; only exactly 3 passes through.
            val isEmptyList = withIngredients.size != totalDays
            downstream.emit(
                if (isEmptyList) emptyList<DailyIngredients>() else withIngredients
            )
        }
    }
}
