/*
 * Runs a daily workout screen. It loads a workout, gathers the media it needs, downloads that
 * media and then steps the user through the workout's blocks and items. fetchWorkout sets
 * workoutDetails and calls applyExercises, so that call must come before any method that reads
 * workoutDetails. Download progress, errors and the selected block are published on
 * selectedPageState, and one-shot events go out on channels read as flows. The page loader owns
 * the block order, while currentUnit tracks the item inside the shown block.
 */
package presentation.workout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.injection.DownloadDataUseCase
import app.injection.WorkoutDataUseCase
import app.mapscore.MapScoreUseCase
import app.model5.Amount as Calories
import app.model2.Exercise2
import app.model2.DownloadState
import app.model2.WorkoutDetails
import app.paging.PageLoader
import logging.Logger
import logging.ErrorLogger
import app.util.createEventFlow
import app.workout.model.WorkoutItem
import app.workout.state2.WorkoutAction
import app.workouts.SetWorkoutCompletedUseCase
import app.workouts.WorkoutByIdUseCase
import app.workouts.WorkoutCountUseCase
import com.veltelio.uniwell.analytics.event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import workout2.Block2

/**
 * The dependencies are public vals so that the extension functions in this package, such as
 * fetchWorkout and completeWorkout, can reach them.
 */
class DailyWorkoutViewModel(
    val getWorkoutDetailsUseCase: WorkoutByIdUseCase,
    val getVoiceOverResourcesUseCase: WorkoutDataUseCase,
    val downloadDataUseCase: DownloadDataUseCase,
    val setWorkoutCompletedUseCase: SetWorkoutCompletedUseCase,
    val getCompletedWorkoutsCountUseCase: WorkoutCountUseCase,
    val workoutManager: PageLoader<Block2>,
    val analytics: Analytics,
    val mapScoreUseCase: MapScoreUseCase
): ViewModel() {

    /**
     * The current screen state: download progress, a download error, the selected block, or Done.
     */
    val selectedPageState = MutableLiveData<WorkoutAction>()

    /**
     * Carries the workout's calories once it is completed; receiveAsFlow gives each value to only
     * one collector.
     */
    val eventChannel = createEventFlow<Calories>()
    val eventFlow = eventChannel.receiveAsFlow()

    val quitChannel = createEventFlow<Boolean>()
    val quitFlow = quitChannel.receiveAsFlow()

    val navigationChannel = createEventFlow<NavigationAction>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * Insertion-ordered and free of duplicates, so a URL shared by several exercises is downloaded
     * once, in the order it was first found; entries are only added.
     */
    val mediaUrls = LinkedHashSet<String>()
    /**
     * Set by fetchWorkout; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var workoutDetails: WorkoutDetails
    var exercises: List<Exercise2> = emptyList()
    /**
     * The index of the item inside the shown block; it is reset to 0 on a new block and on
     * restart.
     */
    var currentUnit = 0
    var currentIndex = 0
    var screenTitle: String = ""

    /**
     * The running media download, cancelled and replaced on each new download.
     */
    internal var downloadJob: Job? = null

    /**
     * Collects the media URLs of every set (a super set adds those of each of its exercise sets),
     * loads the pages, adds each exercise's asset and then starts one download for all of them.
     */
    fun applyExercises(resources: List<Exercise2>) {
        exercises = resources
        for (item in workoutDetails.workoutSets) {
            when (item) {
                is WorkoutItem.ExerciseSet -> collectMediaUrls(item)
                is WorkoutItem.SuperSet -> {
                    for (exercise in item.exerciseSets) {
                        collectMediaUrls(exercise)
                    }
                }
                is WorkoutItem.EmptyItem -> Logger.debug("Unsupported workout type")
            }
        }
        // This must run before the download starts, since the Idle handler reads
        // workoutManager.firstPage.
        workoutManager.loadPage(workoutDetails, resources)
        mediaUrls.addAll(exercises.map { it.asset })
        downloadMediaContent(mediaUrls)
    }

    // This program's exercise set carries the exercise's two videos and image, and the
    // announcement clips of its rests (before the first set and between sets).
    private fun collectMediaUrls(exercise: WorkoutItem.ExerciseSet) {
        val media = exercise.exercise
        media.mainVideo?.let { mediaUrls.add(it) }
        media.startVideo?.let { mediaUrls.add(it) }
        media.imageUrl?.let { mediaUrls.add(it) }
        exercise.firstRest?.voiceOverAnnouncementUrl?.let { mediaUrls.add(it) }
        exercise.regularRest?.voiceOverAnnouncementUrl?.let { mediaUrls.add(it) }
    }

    fun downloadMediaContent(urls: LinkedHashSet<String>) {
        val initialProgress = DownloadState.Downloading(0f)
        // The screen shows 0 progress at once, before the first update arrives.
        selectedPageState.value = WorkoutAction.Progress(initialProgress.progress)
        // Cancelling the earlier job stops two downloads from writing the state at the same time.
        downloadJob?.cancel()
        // Each emitted state goes to onDownloadProgressUpdated; a thrown error ends the flow in
        // catch, which logs it, picks the screen state and reports the error that was shown.
        downloadJob = downloadDataUseCase.execute(DownloadDataUseCase.DownloadDataParams(urls))
            .onEach(::onDownloadProgressUpdated)
            .catch { throwable ->
                ErrorLogger.log(throwable)
                // ENOSPC: no space left on the device
                val (action, errorType) = if (throwable.message?.contains("ENOSPC") == true) {
                    // This matches only when the message contains ENOSPC; any other error,
                    // including one with a null message, goes to the no-internet branch.
                    WorkoutAction.NotEnoughSpace to ErrorType.InsufficientSpaceOnDevice
                } else {
                    WorkoutAction.NoInternet to ErrorType.NoInternet
                }
                selectedPageState.value = action
                analytics.track(ErrorShownOnScreen(errorType, Screen.DailyWorkout))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Downloading updates the progress; Idle means the download finished, so the completion is
     * logged and the first block is selected.
     */
    private fun onDownloadProgressUpdated(data: DownloadState) {
        when (data) {
            is DownloadState.Downloading -> selectedPageState.value = WorkoutAction.Progress(data.progress)
            is DownloadState.Idle -> {
                analytics.logEvent(
                    Event.WorkoutDownloadCompleted,
                    mapOf("workoutID" to workoutDetails.id)
                )
                // The second argument is false on forward moves and true only when stepping back,
                // where the block starts at its last item.
                selectedPageState.value = WorkoutAction.Selected(workoutManager.firstPage, false)
            }
        }
    }

    /** Where the screen goes: out of the workout, or the player's setup state at the end. */
    enum class NavigationAction { NavigateToBack, NavigateToTitleFragment }

    /**
     * fetchWorkout catches its own errors, so a failed load is only logged and the state stays as
     * it was.
     */
    fun loadWorkout(workoutId: String) {
        viewModelScope.launch { fetchWorkout(workoutId) }
    }

    /** Item steps inside the shown block; currentUnit is the item index the exit event reads. */
    fun onNextExercise() {
        currentUnit++
    }

    fun onPreviousExercise() {
        // The index never goes below 0.
        if (currentUnit > 0) currentUnit--
    }

    /**
     * Shows the next block; after the last one the workout is done: its calories and completion
     * are sent and the player returns to its setup state.
     */
    fun onNextExerciseUnit() {
        if (workoutManager.hasNext()) {
            // The new block starts at its first item.
            currentUnit = 0
            selectedPageState.value = WorkoutAction.Selected(workoutManager.firstPage, false)
        } else {
            selectedPageState.value = WorkoutAction.Done
            // trySend doesn't suspend; the Done state and the navigation go out first, then the
            // coroutine sends the calories, records completion and, after that, checks the map
            // score.
            navigationChannel.trySend(NavigationAction.NavigateToTitleFragment)
            viewModelScope.launch {
                completeWorkout()
                checkMapScore()
            }
        }
    }

    /** Steps back one block and starts it at its last item. */
    fun onPreviousExerciseUnit() {
        if (workoutManager.hasPrevious()) {
            val block = workoutManager.currentPage
            // For a block with no items, lastIndex is -1.
            currentUnit = block.workoutItems.lastIndex
            selectedPageState.value = WorkoutAction.Selected(block, true)
        }
    }

    /** Starts the workout again from its first block and first item. */
    fun restartWorkout() {
        currentUnit = 0
        analytics.logEvent(Event.WorkoutRestarted, mapOf("workoutID" to workoutDetails.id))
        // Reloading the pages from the stored details and exercises makes the loader start over at
        // the first block.
        workoutManager.loadPage(workoutDetails, exercises)
        selectedPageState.value = WorkoutAction.Selected(workoutManager.firstPage, false)
    }

    /** Goes on after the end-workout prompt is declined: a stopped download starts again. */
    fun startWorkout() {
        val current = selectedPageState.value
        // Only a stopped download is restarted; in any other state this does nothing.
        if (current == WorkoutAction.NoInternet || current == WorkoutAction.NotEnoughSpace) {
            // This reuses the URLs already gathered, so the workout isn't fetched again.
            downloadMediaContent(mediaUrls)
        }
    }

    fun quitWorkout() {
        navigationChannel.trySend(NavigationAction.NavigateToBack)
    }

    override fun onCleared() {
        // Stops any running download and drops the reference to it.
        downloadJob?.cancel()
        downloadJob = null
        super.onCleared()
    }

}
