package app.workouts

import app.provider3.Providers
import usecase.FlowUseCase2
import data.api.services.WorkoutApi
import kotlinx.coroutines.flow.Flow

class WorkoutDetailsFlowUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : FlowUseCase2<WorkoutDetailsFlowUseCase.WorkoutDetailsParams>(dispatcherProvider.weight()) {

    class WorkoutDetailsParams(
        val workoutId: String
    )

    /**
     * Returns the repository flow as is, typed Flow<*>, so collectors must cast its items.
     */
    override fun execute(params: WorkoutDetailsParams): Flow<*> {
        return workoutRepository.getWorkoutSource(params.workoutId)
    }
}
