/*
 * Wraps a flow of day-plan lists and emits only the first plan of each list, or null when a list
 * is empty.
 */
package app.diary.viewmodel

import app.meal.DayMealPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MealPlanFirstFlow(private val source: Flow<List<DayMealPlan>>) : Flow<DayMealPlan?> {

    override suspend fun collect(collector: FlowCollector<DayMealPlan?>) {
        source.collect { value ->
            collector.emit(value.firstOrNull())
        }
    }
}
