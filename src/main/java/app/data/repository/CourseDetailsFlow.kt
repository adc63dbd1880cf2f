/*
 * Wraps a flow of model QuariRixDetails as a flow of the aliased CourseDetails type. Collecting it
 * collects the upstream flow and emits each value after toQuariRixDetails converts it with the
 * repository's unitSystemManager.createAmount.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.data.local.mapper.toQuariRixDetails
import app.meal.QuariRixDetails as CourseDetails
import app.mealplan.model.QuariRixDetails

class CourseDetailsFlow(
    val upstream: Flow<QuariRixDetails>,
    val repository: MealPlanRepositoryImpl,
) : Flow<CourseDetails?> {

    override suspend fun collect(collector: FlowCollector<CourseDetails?>) {
        upstream.collect { value ->
            collector.emit(value.toQuariRixDetails(repository.unitSystemManager::createAmount))
        }
    }
}
