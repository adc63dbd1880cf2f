package app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.toCourseModel
import meal.CourseDetails
import mealplan.QuariRixDetails

class CourseDetailsFlow(
    val upstream: Flow<QuariRixDetails>,
    val repository: MealPlanRepositoryImpl,
) : Flow<CourseDetails?> {

    override suspend fun collect(collector: FlowCollector<CourseDetails?>) {
        // Each course from upstream is mapped and emitted in order, with amounts resolved through
        // the repository's provider at emit time.
        upstream.collect { value ->
            collector.emit(value.toCourseModel(repository.amountProvider::getAmount))
        }
    }
}
