package presentation.workout.viewmodel

import app.workouts.FetchWorkoutDetailsUseCase.FetchWorkoutDetailsParams

internal class FetchWorkoutDetailsCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val workoutId: String,
) {
    suspend operator fun invoke() {
        // A null request comes first so an earlier error can be cleared before the fetch.
        viewModel.requests.send(null)
        val result = runCatching {
            viewModel.fetchWorkoutDetailsUseCase(FetchWorkoutDetailsParams(workoutId))
        }
        // Loading becomes true after a successful fetch and false after a failure.
        if (result.isSuccess) {
            viewModel.mutableLoading.value = true
        } else {
            viewModel.showNoInternetError()
            viewModel.mutableLoading.value = false
        }
    }
}
