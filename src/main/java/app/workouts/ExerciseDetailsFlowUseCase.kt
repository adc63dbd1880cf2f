package app.workouts

import app.provider3.Providers
import usecase.FlowUseCase2
import data.api.services.WorkoutApi
import kotlinx.coroutines.flow.Flow

class ExerciseDetailsFlowUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : FlowUseCase2<ExerciseDetailsFlowUseCase.ExerciseDetailsParams>(dispatcherProvider.weight()) {

    class ExerciseDetailsParams(
        val exerciseId: String
    )

    /**
     * Returns the repository flow as is, typed Flow<*>, so collectors must cast its items.
     */
    override fun execute(params: ExerciseDetailsParams): Flow<*> {
        return workoutRepository.getActivitySource(params.exerciseId)
    }
}
