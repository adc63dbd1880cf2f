/*
 * Maps each upstream list of ProfileEntity rows to MealPlan values with toDateModel and re-emits
 * the result.
 */
package app.data.repository

import app.data.mapper.toDateModel
import app.ingredients.model.ProfileEntity
import app.meal.MealPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Convert upstream DB entities into the domain MealPlan model. */
class MealPlanFlow(
    private val upstream: Flow<List<ProfileEntity>>,
) : Flow<List<MealPlan>> {
    override suspend fun collect(collector: FlowCollector<List<MealPlan>>) {
        upstream.collect { list ->
            val mapped = list.map { it.toDateModel() }
            // An empty upstream list is still forwarded as an empty list.
            collector.emit(mapped)
        }
    }
}
