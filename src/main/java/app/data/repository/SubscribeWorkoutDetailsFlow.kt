/*
 * Turns an upstream flow of workout detail compounds into a flow of domain workout details, using
 * the repository's workout details mapper.
 */
package app.data.repository

import app.compound.WorkoutDetailCompound
import app.model2.WorkoutDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeWorkoutDetailsFlow(
    private val upstream: Flow<WorkoutDetailCompound>,
    private val repository: WorkoutRepositoryImpl
): Flow<WorkoutDetails> {
    override suspend fun collect(collector: FlowCollector<WorkoutDetails>) {
        // Nothing is cached or deduplicated, so every upstream emission yields one mapped emission
        // in the same order.
        upstream.collect { compound ->
            collector.emit(repository.workoutDetailsMapper.mapWorkout(compound))
        }
    }
}
