/*
 * Handles each Exercise emitted by the view model's details flow. It stores the exercise on the
 * view model. Unless a download is already running, it either starts downloading missing videos or
 * publishes the exercise with local video addresses. State goes straight into the view model's
 * mutableState.
 */
package presentation.workout.viewmodel

import androidx.lifecycle.viewModelScope
import app.model2.Exercise
import app.workout.state2.ExerciseState
import kotlinx.coroutines.launch
import video.preview.VideoPreview

internal class ExerciseDetailsFunction(
    private val viewModel: ExerciseDetailsViewModel,
) : (Exercise) -> Unit {
    override fun invoke(exercise: Exercise) {
        viewModel.exercise = exercise
        if (!viewModel.downloading) {
            val startVideo = exercise.startVideo
            val mainVideo = exercise.mainVideo
            // True if either non-null video is not yet held by downloadManager; with both videos
            // null it is false, so ExerciseWithMedia is published with two empty strings.
            val needDownload = startVideo != null && !viewModel.downloadManager.contains(startVideo)
                    || mainVideo != null && !viewModel.downloadManager.contains(mainVideo)
            if (needDownload) {
                // Shows the exercise without media until the download's progress states replace
                // it.
                viewModel.mutableState.value = ExerciseState.ExerciseDetails(exercise)
                viewModel.startDownload(exercise)
            } else {
                val startVideoUrl = startVideo?.let(viewModel.downloadManager::translate).orEmpty()
                val mainVideoUrl = mainVideo?.let(viewModel.downloadManager::translate).orEmpty()
                viewModel.mutableState.value = ExerciseState.ExerciseWithMedia(
                    exercise = exercise,
                    videoPreview = VideoPreview(startVideoUrl, mainVideoUrl),
                )
            }
        }
        if (viewModel.pendingDownload) {
            viewModel.viewModelScope.launch {
                FetchExerciseCoroutine(viewModel, exercise).invoke()
            }
            // launch returns at once, so the flag is cleared right away and later emissions do not
            // launch another fetch.
            viewModel.pendingDownload = false
        }
    }
}
