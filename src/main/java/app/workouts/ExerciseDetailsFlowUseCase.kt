/*
 * Exposes one exercise, looked up by id, as a Flow taken straight from
 * WorkoutApi.getActivitySource. The base FlowUseCase2 is given the weightProvider from Providers.
 */
package app.workouts

import app.model2.Exercise
import app.provider3.Providers
import usecase.FlowUseCase2
import data.api.services.WorkoutApi
import kotlinx.coroutines.flow.Flow

class ExerciseDetailsFlowUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : FlowUseCase2<ExerciseDetailsFlowUseCase.ExerciseDetailsParams, Exercise>(dispatcherProvider.weightProvider) {

    class ExerciseDetailsParams(
        val exerciseId: String
    )

    override fun execute(params: ExerciseDetailsParams): Flow<Exercise> {
        /**
         * The repository's flow is returned without mapping or filtering, so collectors see
         * exactly its emissions.
         */
        return workoutRepository.getActivitySource(params.exerciseId)
    }
}
