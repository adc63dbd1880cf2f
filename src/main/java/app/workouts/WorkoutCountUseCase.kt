package app.workouts

import app.provider3.Providers
import usecase.SuspendUseCase
import data.api.services.WorkoutApi

/**
 * Returns the workout count from the repository unchanged.
 */
class WorkoutCountUseCase(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi
) : SuspendUseCase<Int>(
    dispatcherProvider.weightProvider
) {

    /**
     * Runs on the I/O dispatcher (weightProvider), passed to the base class.
     */
    override suspend fun execute(): Int {
        return workoutRepository.getWorkoutCount()
    }
}
