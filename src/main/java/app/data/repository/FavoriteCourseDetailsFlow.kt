/*
 * Re-emits each upstream MealDetails value after converting it with the injected
 * FavoriteQuariRixMapper.
 */
package app.data.repository

import app.data.mapper.FavoriteQuariRixMapper
import app.meal.FavoriteQuariRixDetails
import app.mealplan.model.MealDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Map upstream favorite details into a domain model using the mapper. */
class FavoriteCourseDetailsFlow(
    private val upstream: Flow<MealDetails>,
    private val mapper: FavoriteQuariRixMapper,
) : Flow<FavoriteQuariRixDetails> {
    override suspend fun collect(collector: FlowCollector<FavoriteQuariRixDetails>) {
        // Exactly one mapped value is emitted per upstream value, and an exception thrown by the
        // mapper ends the collection.
        upstream.collect { details ->
            collector.emit(mapper.map(details))
        }
    }
}
