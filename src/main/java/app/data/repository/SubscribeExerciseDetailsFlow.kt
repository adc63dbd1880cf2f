/*
 * Adapts an upstream flow of exercise API models into a flow of domain exercises, using the
 * repository's exercise mapper.
 */
package app.data.repository

import app.model2.Exercise
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeExerciseDetailsFlow(
    private val upstream: Flow<exercise.Exercise>,
    private val repository: WorkoutRepositoryImpl
): Flow<Exercise> {
    override suspend fun collect(collector: FlowCollector<Exercise>) {
        // Each value is mapped only when it is collected, and upstream errors and completion pass
        // straight through.
        upstream.collect { apiModel ->
            collector.emit(repository.exerciseMapper.toExerciseDomain(apiModel))
        }
    }
}
