/*
 * Runs one workout-details fetch for the view model. It turns loading on around the request and
 * reports a failure as a no-internet error; the fetched result itself is discarded.
 */
package presentation.workout.viewmodel

import app.workouts.FetchWorkoutDetailsUseCase.FetchWorkoutDetailsParams

internal class FetchWorkoutDetailsCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val workoutId: String,
) {
    suspend operator fun invoke() {
        // The null is sent before the fetch, so collectors receive it ahead of any error message
        // from this attempt.
        viewModel.requests.send(null)
        viewModel.mutableLoading.value = true
        val result = runCatching {
            viewModel.fetchWorkoutDetailsUseCase(FetchWorkoutDetailsParams(workoutId))
        }
        // Loading becomes false after the fetch, whether it succeeded or failed.
        if (result.isSuccess) {
            viewModel.mutableLoading.value = false
        } else {
            viewModel.showNoInternetError()
            viewModel.mutableLoading.value = false
        }
    }
}
