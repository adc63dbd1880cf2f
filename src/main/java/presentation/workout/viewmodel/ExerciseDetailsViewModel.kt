/*
 * Loads an exercise by id and downloads its videos, exposing each step through the read-only
 * state. loadExercise subscribes to the details flow and hands each emission to
 * ExerciseDetailsFunction, which reads and writes the internal fields mutableState, exercise,
 * downloading and pendingDownload. startDownload sets the downloading flag, and either the Idle
 * download state or handleDownloadError clears it. Both of those read exercise, so an exercise
 * must have been emitted first.
 */
package presentation.workout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.injection.DownloadDataUseCase.DownloadDataParams
import app.injection.DownloadDataUseCase
import app.localization.TranslationSourceWithState
import logging.ErrorLogger
import app.model2.DownloadState
import app.model2.Exercise
import app.workout.state2.ExerciseState
import app.workouts.ExerciseDetailsFlowUseCase
import app.workouts.FetchExerciseDetailsUseCase
import app.workouts.ExerciseDetailsFlowUseCase.ExerciseDetailsParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import video.preview.VideoPreview

class ExerciseDetailsViewModel(
    private val analytics: Analytics,
    internal val fetchExerciseDetailsUseCase: FetchExerciseDetailsUseCase,
    private val subscribeExerciseDetailsUseCase: ExerciseDetailsFlowUseCase,
    private val downloadDataUseCase: DownloadDataUseCase,
    internal val downloadManager: TranslationSourceWithState,
) : ViewModel() {

    internal val mutableState = MutableStateFlow<ExerciseState>(ExerciseState.Idle)
    val state = mutableState.asStateFlow()

    /**
     * Set by ExerciseDetailsFunction on every emission; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var exercise: Exercise

    internal var pendingDownload = false
    /**
     * True while a startDownload flow runs; it blocks a second download and makes
     * ExerciseDetailsFunction skip its state updates.
     */
    internal var downloading = false

    fun loadExercise(exerciseId: String) {
        // A subscription error is only logged, and catch then ends the flow, so no later emissions
        // are handled.
        subscribeExerciseDetailsUseCase(ExerciseDetailsParams(exerciseId))
            .onEach(ExerciseDetailsFunction(this)::invoke)
            .catch(LoadExerciseErrorHandler()::invoke)
            .launchIn(viewModelScope)
    }

    internal fun handleDownloadError(error: Throwable) {
        ErrorLogger.log(error)
        downloading = false
        // The error state carries the latest emitted exercise.
        mutableState.value = ExerciseState.Error(exercise)
        val event = ErrorShownOnScreen(errorType = ErrorType.NoInternet, Screen.ExerciseDetails)
        analytics.track(event)
    }

    internal fun startDownload(exercise: Exercise) {
        if (downloading) return
        downloading = true
        // A set, so a main and start video with the same address are downloaded once.
        val urls = buildSet {
            exercise.mainVideo?.let(::add)
            exercise.startVideo?.let(::add)
        }
        downloadDataUseCase(DownloadDataParams(urls))
            .onEach { state ->
                when (state) {
                    is DownloadState.Downloading -> {
                        // Uses the latest emitted exercise rather than the parameter, so an
                        // emission during the download is reflected in progress states.
                        mutableState.value = ExerciseState.Downloading(this.exercise, state.progress)
                    }

                    is DownloadState.Idle -> {
                        // Idle marks the end of the download; translate then maps each video to
                        // its downloaded address, and a missing video becomes an empty string.
                        downloading = false
                        val exercise = this.exercise
                        val startVideoUrl = exercise.startVideo?.let(downloadManager::translate).orEmpty()
                        val mainVideoUrl = exercise.mainVideo?.let(downloadManager::translate).orEmpty()
                        mutableState.value = ExerciseState.ExerciseWithMedia(
                            exercise = exercise,
                            videoPreview = VideoPreview(startVideoUrl, mainVideoUrl),
                        )
                    }
                }
            }
            .catch { error -> handleDownloadError(error) }
            .launchIn(viewModelScope)
    }
}
