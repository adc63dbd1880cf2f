/*
 * Asks WorkoutApi to fetch details for one workout id and returns Unit, so no data comes back. The
 * base UseCase receives weightProvider.
 */
package app.workouts

import app.provider3.Providers
import usecase.UseCase
import data.api.services.WorkoutApi

class FetchWorkoutDetailsUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : UseCase<Unit, FetchWorkoutDetailsUseCase.FetchWorkoutDetailsParams>(
    dispatcherProvider.weightProvider
) {

    class FetchWorkoutDetailsParams(
        val workoutId: String
    )

    override suspend fun execute(params: FetchWorkoutDetailsParams) {
        /**
         * No error handling happens here, so any exception from the call reaches the caller.
         */
        workoutRepository.fetchWorkoutDetails(params.workoutId)
    }
}
