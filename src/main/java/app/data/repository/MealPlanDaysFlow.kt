/*
 * Adapts an upstream flow of day compound lists into day meal plans. Each upstream emission is
 * converted whole by the repository's toDayPlans and emitted once, in the same order.
 */
package app.data.repository

import app.compound.DayCompoundBuilder
import app.meal.DayMealPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MealPlanDaysFlow(
    private val upstream: Flow<List<DayCompoundBuilder>>,
    private val repository: MealPlanRepositoryImpl
) : Flow<List<DayMealPlan>> {
    override suspend fun collect(collector: FlowCollector<List<DayMealPlan>>) {
        upstream.collect { dayEntities ->
            collector.emit(repository.toDayPlans(dayEntities))
        }
    }
}
