/*
 * Loads one WorkoutDetails by workout id with a single suspending WorkoutApi.fetchWorkout call and
 * returns it as the result. The base UseCase receives weightProvider.
 */
package app.workouts

import app.model2.WorkoutDetails
import app.provider3.Providers
import usecase.UseCase
import data.api.services.WorkoutApi

class WorkoutByIdUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : UseCase<WorkoutDetails, WorkoutByIdUseCase.WorkoutByIdParams>(
    dispatcherProvider.weightProvider
) {

    class WorkoutByIdParams(
        val workoutId: String
    )

    /**
     * Yields one value per call, unlike WorkoutDetailsFlowUseCase, which returns a Flow.
     */
    override suspend fun execute(params: WorkoutByIdParams): WorkoutDetails {
        return workoutRepository.fetchWorkout(
            workoutId = params.workoutId
        )
    }
}
