/*
 * Exposes one workout's details, looked up by id, as a Flow taken straight from
 * WorkoutApi.getWorkoutSource. The base FlowUseCase2 receives weightProvider from Providers.
 */
package app.workouts

import app.model2.WorkoutDetails
import app.provider3.Providers
import usecase.FlowUseCase2
import data.api.services.WorkoutApi
import kotlinx.coroutines.flow.Flow

class WorkoutDetailsFlowUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : FlowUseCase2<WorkoutDetailsFlowUseCase.WorkoutDetailsParams, WorkoutDetails>(dispatcherProvider.weightProvider) {

    class WorkoutDetailsParams(
        val workoutId: String
    )

    override fun execute(params: WorkoutDetailsParams): Flow<WorkoutDetails> {
        /**
         * The repository's flow is returned unchanged, so collectors see exactly its emissions.
         */
        return workoutRepository.getWorkoutSource(params.workoutId)
    }
}
