package explore

import data.api.services.WorkoutApi
import kotlinx.coroutines.flow.Flow
import app.provider3.Providers
import usecase.FlowUseCase
import app.workout3.Workout

/**
 * Use case responsible for exposing the stream of explore workouts.
 */
class ObserveExploreWorkoutsUseCase constructor(
    dispatcherProvider: Providers,
    private val workoutRepository: WorkoutApi,
) : FlowUseCase<List<Workout>>(dispatcherProvider.weightProvider) {

    /**
     * Creates an observable flow of workouts.
     */
    override fun execute(): Flow<List<Workout>> {
        // The stream comes straight from the repository; page loads feed it, and this use case
        // does no filtering or mapping.
        return workoutRepository.getExerciseSource()
    }
}
