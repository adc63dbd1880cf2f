/*
 * Converts a flow of MealPlanSection into a Flow<TrackerFood>, mapping each section with the
 * repository's trackerFoodMapper only when a collector subscribes.
 */
package app.data.repository

import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.mealplan.diary.MealPlanSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class TrackedFoodFlow(
    val source: Flow<MealPlanSection>,
    val repository: TrackerRepositoryImpl
) : Flow<TrackerFood> {
    override suspend fun collect(collector: FlowCollector<TrackerFood>) {
        // Each section maps to exactly one TrackerFood, and upstream errors reach the collector.
        source.map {
            repository.trackerFoodMapper.map(it)
        }.collect(collector)
    }
}
