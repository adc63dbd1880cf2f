/*
 * Wraps an upstream flow of workout compound lists so that the repository's workout mapper
 * converts each emitted list as a whole into domain workouts.
 */
package app.data.repository

import app.compound.WorkoutCompound
import app.workout3.Workout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeExploreWorkoutsFlow(
    private val upstream: Flow<List<WorkoutCompound>>,
    private val repository: WorkoutRepositoryImpl
): Flow<List<Workout>> {
    override suspend fun collect(collector: FlowCollector<List<Workout>>) {
        // Emits exactly one mapped list for every upstream list, empty ones included.
        upstream.collect { list ->
            collector.emit(repository.workoutMapper.mapAll(list))
        }
    }
}
