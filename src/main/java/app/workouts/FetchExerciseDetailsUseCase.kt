/*
 * Asks WorkoutApi to fetch details for one exercise id and returns Unit, so callers get no data
 * back. The base UseCase receives weightProvider.
 */
package app.workouts

import app.provider3.Providers
import usecase.UseCase
import data.api.services.WorkoutApi

class FetchExerciseDetailsUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : UseCase<Unit, FetchExerciseDetailsUseCase.FetchExerciseDetailsParams>(
    dispatcherProvider.weightProvider
) {

    class FetchExerciseDetailsParams(
        val exerciseId: String
    )

    override suspend fun execute(params: FetchExerciseDetailsParams) {
        /**
         * Nothing is caught here, so any exception from the call reaches the caller.
         */
        workoutRepository.fetchExerciseDetails(params.exerciseId)
    }
}
