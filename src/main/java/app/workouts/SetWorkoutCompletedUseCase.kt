/*
 * Passes a date and a workout id to WorkoutApi.setWorkoutCompleted and returns Unit. The base
 * UseCase receives weightProvider from Providers.
 */
package app.workouts

import app.provider3.Providers
import usecase.UseCase
import data.api.services.WorkoutApi
import java.time.LocalDate

class SetWorkoutCompletedUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : UseCase<Unit, SetWorkoutCompletedUseCase.SetWorkoutCompletedParams>(
    dispatcherProvider.weightProvider
) {

    /**
     * Both values are required and non-null, and neither is checked here before it goes to the
     * repository.
     */
    class SetWorkoutCompletedParams(
        val date: LocalDate,
        val workoutId: String
    )

    override suspend fun execute(params: SetWorkoutCompletedParams) {
        workoutRepository.setWorkoutCompleted(
            date = params.date,
            workoutId = params.workoutId
        )
    }
}
