/*
 * For every upstream list of day compounds, this re-emits the swap meal groups that the repository
 * builds for the favoriteId fixed at construction. Each upstream change therefore yields a fresh
 * SwapMealGroupsWithFavorite.
 */
package app.data.repository

import app.compound.DayCompoundEntity
import app.meal.SwapMealGroupsWithFavorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SwapMealGroupsFlow(
    private val upstream: Flow<List<DayCompoundEntity>>,
    private val repository: MealPlanRepositoryImpl,
    private val favoriteId: String
) : Flow<SwapMealGroupsWithFavorite> {
    override suspend fun collect(collector: FlowCollector<SwapMealGroupsWithFavorite>) {
        upstream.collect { compound ->
            val groups = repository.buildSwapGroups(favoriteId = favoriteId, compound = compound)
            collector.emit(groups)
        }
    }
}
