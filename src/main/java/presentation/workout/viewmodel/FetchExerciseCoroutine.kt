package presentation.workout.viewmodel

import app.model2.Exercise
import app.workouts.FetchExerciseDetailsUseCase.FetchExerciseDetailsParams

internal class FetchExerciseCoroutine(
    private val viewModel: ExerciseDetailsViewModel,
    private val exercise: Exercise,
) {

    /**
     * Exceptions thrown by the fetch are captured, so they never cancel the caller's scope.
     */
    suspend operator fun invoke() {
        val fetchError = runCatching {
            viewModel.fetchExerciseDetailsUseCase(FetchExerciseDetailsParams(exercise.id))
        }.exceptionOrNull()
        // A failed fetch is only reported when the exercise has no main video
        if (fetchError != null && exercise.mainVideo == null) {
            viewModel.handleDownloadError(fetchError)
        }
    }
}
