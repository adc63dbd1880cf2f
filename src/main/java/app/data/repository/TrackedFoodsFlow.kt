/*
 * Converts a flow of MealPlanDay lists into TrackedFoodRecord lists, mapping each day with
 * trackedFoodRecordMapper at collection time.
 */
package app.data.repository

import app.mealplan.diary.MealPlanDay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import tracker.food.models.TrackedFoodRecord

internal class TrackedFoodsFlow(
    val upstream: Flow<List<MealPlanDay>>,
    val repository: TrackerRepositoryImpl
) : Flow<List<TrackedFoodRecord>> {
    
    override suspend fun collect(collector: FlowCollector<List<TrackedFoodRecord>>) {
        // Output keeps the input's order and size, so an empty list emits an empty list.
        upstream
            .map { plans -> plans.map { repository.trackedFoodRecordMapper.map(it) } }
            .collect(collector)
    }
    
}
