/*
 * Runs the life of one audio lesson at a time. loadLesson resets the player when the ids change,
 * fetches and reads the lesson, marks it started and downloads its audio. When the download
 * reports Idle, the audio, slide timings and resume position go to the playback tracker. The
 * current LessonState and player values are held in StateFlows, while one-shot events go through
 * channel-backed flows made by createEventFlow. Position updates, closing and completion come back
 * in through updatePlayerPosition, setPlayerState and completeLesson, whose result
 * handleLessonState dispatches. All work runs in the injected coroutineScope, sharing the mutable
 * ids, lessonState and jobs that resetPlayer cancels and clears.
 */
package app.module

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.callbacks2.UiActionCallback
import app.home.learn.LearnFunctionHandler
import com.google.common.util.concurrent.MoreExecutors
import com.veltelio.uniwell.presentation.course.lesson.galdara.PlaybackService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import learn.dao.ScreenActionHandler
import analytics.Analytics
import app.analytics.events2.GaldaRaCompleted
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.analytics.source.AnalyticsSource
import app.base.UiText
import androidx.media3.session.SessionCommand
import reporting.ErrorReporter
import app.injection.DownloadDataUseCase
import app.learn2.GaldaRa
import app.learn2.LessonDetails
import app.learn2.LessonEvent
import app.lesson.LessonSourceArgs
import app.lesson.PlayerState
import app.localization.TranslationSourceWithState
import app.logging.log
import app.mapscore.MapScoreUseCase
import app.model5.Result
import lesson.state.LessonState
import lesson.state.PlaybackPosition
import lesson.state.PlaybackState
import app.util.createEventFlow
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import app.model2.DownloadState
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import learn.CompleteLessonUseCase
import learn.FetchLessonUseCase
import learn.GetCourseUseCase
import learn.GetLastAudioPositionUseCase
import learn.GetLastSlideIdUseCase
import learn.GetLessonUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import learn.RemoveLessonAudioPositionUseCase
import learn.RemoveLessonLastSlideIdUseCase
import learn.SaveLastOpenedLessonIdUseCase
import learn.SaveLessonAudioPositionUseCase
import learn.SaveLessonTypeUseCase
import learn.StartLessonUseCase

/**
 * Only one lesson is open at a time. loadLesson replaces courseId, lessonId, autoPlay and
 * lessonSource at once, and the coroutine it starts replaces lessonState and audioTimings.
 */
class AudioPlayerManager(
    internal val removeLessonLastSlideIdUseCase: RemoveLessonLastSlideIdUseCase,
    internal val removeLessonAudioPositionUseCase: RemoveLessonAudioPositionUseCase,
    internal val saveLessonAudioPositionUseCase: SaveLessonAudioPositionUseCase,
    private val completeLessonUseCase: CompleteLessonUseCase,
    private val removeLastOpenedLessonIdUseCase: RemoveLastOpenedLessonIdUseCase,
    private val getLearnCourseUseCase: GetCourseUseCase,
    private val mapScoreUseCase: MapScoreUseCase,
    internal val fetchLessonUseCase: FetchLessonUseCase,
    internal val getLessonUseCase: GetLessonUseCase,
    private val startLessonUseCase: StartLessonUseCase,
    private val downloadDataUseCase: DownloadDataUseCase,
    private val getLastAudioPositionUseCase: GetLastAudioPositionUseCase,
    private val getLastSlideIdUseCase: GetLastSlideIdUseCase,
    internal val saveLessonTypeUseCase: SaveLessonTypeUseCase,
    private val saveLastOpenedLessonIdUseCase: SaveLastOpenedLessonIdUseCase,
    internal val downloadManager: TranslationSourceWithState,
    private val analytics: Analytics,
    internal val context: Context,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Starts at 8, and resetPlayer sets it back to 8; nothing in this class changes it otherwise.
     */
    private val _buffering = MutableStateFlow(8)
    val buffering = _buffering.asStateFlow()
    /**
     * Unset until the first updatePlayerPosition call, then the latest position and duration;
     * resetPlayer returns it to Unset.
     */
    private val _maxSeekPosition = MutableStateFlow<PlaybackPosition>(PlaybackPosition.Unset)
    val maxSeekPosition = _maxSeekPosition.asStateFlow()
    /**
     * Written by updatePlayingState and set back to NOT_PLAYING by resetPlayer.
     */
    private val _playWhenReady = MutableStateFlow(PlaybackState.NOT_PLAYING)
    val playWhenReady = _playWhenReady.asStateFlow()
    /**
     * Starts at 1 and is reset to 1; setPlayerState completes the lesson only when this holds 4 at
     * the moment the player is closed.
     */
    internal val repeatModeFlow = MutableStateFlow(1)
    val repeatMode = repeatModeFlow.asStateFlow()
    /**
     * Holds the LessonState the lesson screen renders: Downloading with progress, CachedLesson
     * once audio is ready, ShareLesson after completion, Failed or Idle after a download error,
     * and Completed initially and after a reset.
     */
    private val _volume = MutableStateFlow<LessonState>(LessonState.Completed)
    val volume = _volume.asStateFlow()

    /**
     * Unlike the StateFlows, each value sent on these channel-backed flows is received once by a
     * collector rather than replayed; _position gets the ShareLesson state at the same moment
     * _volume is set to it.
     */
    private val _position = createEventFlow<LessonState?>()
    val position = _position.receiveAsFlow()
    // A lesson listened to long enough is announced here with its ids and source.
    internal val durationFlowSource = createEventFlow<LessonSourceArgs>()
    val duration = durationFlowSource.receiveAsFlow()
    // Asks the screen to show the lesson feedback prompt again.
    internal val stateFlowSource = createEventFlow<Unit>()
    val feedbackRequests = stateFlowSource.receiveAsFlow()
    private val _bufferedPosition = createEventFlow<LessonState?>()
    val bufferedPosition = _bufferedPosition.receiveAsFlow()
    private val _speed = createEventFlow<LessonState?>()
    val speed = _speed.receiveAsFlow()
    /**
     * Filled by showErrorSnackbar with the open-failed message.
     */
    private val _errors = createEventFlow<UiText?>()
    val errors = _errors.receiveAsFlow()
    private val _lessonData = createEventFlow<LessonState.ShareLesson?>()
    val lessonData = _lessonData.receiveAsFlow()
    private val _sharingData = createEventFlow<SharingModel?>()
    val sharingData = _sharingData.receiveAsFlow()
    private val _downloadProgressFlow = createEventFlow<Float?>()
    val downloadProgress = _downloadProgressFlow.receiveAsFlow()
    /**
     * Empty until loadLesson runs; lessonSharePath treats an empty id, and completeLesson a blank
     * one, as no open lesson.
     */
    internal var courseId = ""
    internal var lessonId = ""
    /**
     * Set from getLessonUseCase inside loadLesson's coroutine and cleared by resetPlayer, so every
     * reader goes through ?. with a fallback.
     */
    internal var lessonState: LessonDetails? = null
    /**
     * Used both to find a slide's start when resuming and as the timings passed to setMedia.
     */
    private var audioTimings: List<GaldaRa.AudioTimings> = emptyList()
    /**
     * Each job is kept so resetPlayer can cancel it; a new download cancels the previous
     * downloadJob first.
     */
    private var downloadJob: Job? = null
    private var seekJob: Job? = null
    private var updateJob: Job? = null
    internal var lessonSource = LessonSource.Learn
    private var completeJob: Job? = null
    internal var autoPlay = false
    /**
     * Set by connect and released and cleared by resetPlayer; while it is null, seek, pause,
     * setMedia and the clear command are skipped through ?.
     */
    internal var mediaBrowser: AudioPlaybackTracker? = null
    internal var pendingLessonId: String? = null
    /**
     * Set by setPlayerState; when CLOSED, a lesson whose download finishes is paused right after
     * setMedia.
     */
    internal var playerState = PlayerState.NOT_OPEN
    private var progressJob: Job? = null

    // The activity that holds the player connects on connectRequests and releases on releaseRequests.
    internal val sharingFlowSource = createEventFlow<Unit>()
    val connectRequests = sharingFlowSource.receiveAsFlow()
    internal val downloadFlowSource = createEventFlow<Unit>()
    val releaseRequests = downloadFlowSource.receiveAsFlow()
    /**
     * Assigned in connect to the same controller that mediaBrowser wraps.
     */
    var controller: MediaController? = null

    // The audio lesson screen starts playback when a lesson's loading has ended (LoadLessonContinuation).
    internal val lessonFlowSource = createEventFlow<Unit>()
    val lessonFlow = lessonFlowSource.receiveAsFlow()

    /** The playing state that the controller's listener (AudioPlaybackTracker, through the home activity) reports. */
    fun updatePlayingState(state: PlaybackState) {
        _playWhenReady.value = state
    }

    /** Moves the player to [position] (milliseconds) of the current lesson. */
    fun onSeekTo(position: Long) {
        // Does nothing until connect has created mediaBrowser.
        mediaBrowser?.mediaController?.seekTo(position)
    }

    /** Opens the course's next lesson, playing at once; with no next lesson nothing changes. */
    fun goToNextLesson() = playNextLesson()

    /** Opens the course's previous lesson, playing at once; with no previous lesson nothing changes. */
    fun goToPrevLesson() {
        // Keeps the current source and course, fetches from the network and plays at once;
        // loadLesson resets the player because the id differs.
        lessonState?.lesson?.prevLesson?.lessonId?.let { prevLessonId ->
            loadLesson(lessonSource, courseId, prevLessonId, true, true)
        }
    }

    /**
     * Connects a controller to the PlaybackService session and wires the playback tracker to the
     * activity that asked for it.
     */
    suspend fun connect(context: Context): MediaController {
        // The token targets PlaybackService, so the controller talks to that service's session.
        val token = SessionToken(context, ComponentName(context, PlaybackService::class.java))
        val future = MediaController.Builder(context, token).buildAsync()
        // Turns the future into a suspension: the listener runs on the completing thread through
        // directExecutor and resumes with the controller, or with the cause of a failed get.
        val client = suspendCancellableCoroutine { cont ->
            future.addListener({
                try {
                    cont.resume(future.get())
                } catch (e: Throwable) {
                    cont.resumeWithException(e.cause ?: e)
                }
            }, MoreExecutors.directExecutor())
            // Cancelling the caller also cancels the pending connection, without interrupting it.
            cont.invokeOnCancellation { future.cancel(false) }
        }
        controller = client
        // mediaBrowser is set only after the controller has connected.
        mediaBrowser = AudioPlaybackTracker(
            client,
            UiActionCallback(context, 6),
            LearnFunctionHandler(context, 1),
            ScreenActionHandler(context, 2)
        )
        return client
    }

    /**
     * Null while either id is empty; otherwise a deep link to the learn tab naming the course and
     * lesson, rebuilt from the current ids on every read.
     */
    val lessonSharePath: String?
        get() {
            if (courseId.isEmpty() || lessonId.isEmpty()) return null
            return "exampleapp://push?tab=learn&path=course:$courseId,lesson:$lessonId"
        }

    /**
     * Function to retrieve the last played lesson position;
     * falls back to the start of the last opened slide, or to the beginning
     */
    private suspend fun loadResumePosition(): Long {
        val lastAudioPosition = getLastAudioPositionUseCase.execute(GetLastAudioPositionUseCase.CourseLessonInput(courseId, lessonId))
        // A stored position of zero or more wins, e.g. 42000 returns 42000; a negative value falls
        // through to the last slide.
        if (lastAudioPosition >= 0) {
            return lastAudioPosition
        }
        // Example: no position, last slide "s2", and a timing with slideId "S2" and fromInMillis
        // 15000 returns 15000, since ids match ignoring case; an unmatched or missing slide gives
        // 0.
        val lastSlideId = getLastSlideIdUseCase.execute(GetLastSlideIdUseCase.Params(courseId, lessonId))
        lastSlideId?.let { slideId ->
            val slideItem = audioTimings.firstOrNull { timing ->
                timing.slideId.equals(slideId, ignoreCase = true)
            }
            return slideItem?.fromInMillis ?: 0
        }
        return 0
    }

    /**
     * Function to determine the actions on lesson's change state
     */
    private suspend fun handleLessonState(payload: Result.Success<LessonEvent>) {
        // Handles the event that completeLessonUseCase returned; Dismissed leaves everything as it
        // is.
        when (payload.value) {
            is LessonEvent.ShareRequested -> {
                // The course is looked up even when the event has no sharing item; a missing
                // course title becomes empty.
                val courseInfo = getLearnCourseUseCase(GetCourseUseCase.Params(courseId))
                val sharingItem = (payload.value as LessonEvent.ShareRequested).sharingItem
                val sharingData = sharingItem?.let {
                    SharingModel(
                        courseId = courseId,
                        courseTitle = courseInfo?.courseTitle.orEmpty(),
                        shareLink = it.shareLink,
                        shareImageUrl = it.completionBadgeUrl
                    )
                }
                // The score is mapped only when there is something to share.
                if (sharingData != null) {
                    mapScoreUseCase(MapScoreUseCase.ScoreParams(AnalyticsSource.AudioCourseSource))
                }
                // Published both as the current state and as a one-shot event, with null sharing
                // data when there is nothing to share.
                LessonState.ShareLesson(lessonState?.lesson, lessonSource, sharingData).run {
                    _volume.value = this
                    _position.send(this)
                }
            }
            is LessonEvent.Dismissed -> {}
            is LessonEvent.LessonSelected -> {
                // Tracked with the current ids before playNextLesson, through loadLesson, replaces
                // lessonId.
                analytics.track(
                    GaldaRaCompleted,
                    mapOf("courseId" to courseId, "lessonId" to lessonId, "source" to lessonSource)
                )
                playNextLesson()
            }
        }
    }

    internal suspend fun showErrorSnackbar() {
        // Shows the generic open-failed message and reports the lesson as not available.
        _errors.send(UiText.Resource(R.string.learn_error_on_open))
        ErrorReporter.report(ErrorType.LessonNotAvailable, Screen.GaldaRa, analytics)
    }

    internal suspend fun startLesson(courseId: String, lessonId: String) {
        // A failure to mark the lesson started is only logged, so loading goes on; cancellation is
        // rethrown so cancelling seekJob still stops the loading coroutine.
        try {
            startLessonUseCase.execute(StartLessonUseCase.LessonStartInput(
                courseId = courseId,
                lessonId = lessonId,
                date = LocalDateTime.now()
            ))
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            t.log()
        }
    }

    /**
     * Marks the current lesson as completed by passing courseId and lessonId.
     */
    fun completeLesson() {
        // With no open lesson, nothing is launched.
        if (courseId.isNotBlank() && lessonId.isNotBlank()) {
            completeJob = coroutineScope.launch {
                try {
                    // The last-opened id is removed before completion is recorded; only a Success
                    // result is handled, and any thrown error is logged.
                    removeLastOpenedLessonIdUseCase.execute(RemoveLastOpenedLessonIdUseCase.Params(courseId))
                    val result = completeLessonUseCase(CompleteLessonUseCase.Params(
                        courseId,
                        lessonId,
                        LocalDateTime.now()
                    ))
                    if (result is Result.Success) {
                        handleLessonState(result)
                    }
                } catch (t: Throwable) {
                    t.log()
                }
            }
        }
    }

    /**
     * Triggers audio download function
     */
    fun downloadMediaContent(mediaContent: String) {
        // The screen shows zero progress at once, before the first download state arrives.
        _volume.value = LessonState.Downloading(0F)
        // Only one download is collected at a time; starting another cancels the previous
        // collection.
        downloadJob?.cancel()
        downloadJob = downloadDataUseCase.execute(DownloadDataUseCase.DownloadDataParams(setOf(mediaContent)))
            .onEach {
                onDownloadProgressUpdated(it)
            }.catch {
                // An error whose message contains ENOSPC yields Failed, any other error Idle; the
                // collection ends there.
                _volume.value = if (it.message?.contains("ENOSPC") == true) LessonState.Failed else LessonState.Idle
            }.launchIn(coroutineScope)
    }
    /**
     * Downloading updates the progress shown; Idle is taken as the audio being ready and prepares
     * the player.
     */
    private fun onDownloadProgressUpdated(downloadState: DownloadState) {
        when (downloadState) {
            is DownloadState.Downloading -> _volume.value = LessonState.Downloading(downloadState.progress)
            is DownloadState.Idle -> {
                // Runs in progressJob, so resetPlayer can cancel a preparation still reading the
                // resume position.
                progressJob = coroutineScope.launch {
                    val startPosition = loadResumePosition()
                    // The lesson is ready to play: the screen shows the player.
                    _volume.value = LessonState.CachedLesson(lessonState?.lesson?.galdaRa?.audioUrl.orEmpty(), lessonState?.lesson, startPosition, autoPlay)
                    // setMedia gets the same start position and autoPlay flag as the state sent to
                    // the screen; speed is 1 when the lesson has none.
                    mediaBrowser?.setMedia(
                        audioTimings,
                        lessonState?.lesson?.galdaRa?.audioUrl,
                        startPosition,
                        autoPlay,
                        lessonState?.lesson?.playbackSpeed ?: 1F
                    )
                    // A closed player is paused right after setMedia, even when autoPlay is true.
                    if (playerState == PlayerState.CLOSED) {
                        mediaBrowser?.run { mediaController.pause() }
                    }
                }
            }
        }
    }

    /**
     * Opens the audio lesson with the given ids
     */
    fun loadLesson(
        lessonSource: LessonSource,
        courseId: String,
        lessonId: String,
        fetchFromNetwork: Boolean,
        autoPlay: Boolean
    ) {
        // Reopening the same ids keeps the player; switching lessons tears it down before the new
        // ids are stored.
        if (courseId != this.courseId || lessonId != this.lessonId) {
            resetPlayer()
        }
        // Connects a controller when no tracker exists; this coroutine runs apart from the loading
        // below.
        coroutineScope.launch {
            if (mediaBrowser == null) {
                InitMediaControllerAction(this@AudioPlayerManager)()
            }
        }
        // Stored at once, so playNextLesson, lessonSharePath and completeLesson see the new lesson
        // before loading ends.
        this.courseId = courseId
        this.lessonId = lessonId
        this.autoPlay = autoPlay
        this.lessonSource = lessonSource
        // The loading runs in seekJob, which resetPlayer cancels.
        seekJob = coroutineScope.launch {
            if (fetchFromNetwork) {
                fetchLessonUseCase.execute(FetchLessonUseCase.FetchLessonParams(
                    lessonId = lessonId,
                    courseId = courseId
                )) // fetching lesson
            }
            // Read only after the optional fetch has completed.
            lessonState = getLessonUseCase(GetLessonUseCase.Params(courseId, lessonId))
            val lesson = lessonState?.lesson
            // With no lesson after a fetch, loading is retried once without fetching. Example:
            // fetch true and no lesson leads to loadLesson with false; still no lesson shows the
            // error snackbar.
            if (lesson != null) {
                startLesson(courseId, lessonId) // marking lesson as started
                audioTimings = lesson.galdaRa?.timings.orEmpty()
                // A lesson without an audio URL is marked started, but nothing is downloaded.
                lesson.galdaRa?.audioUrl?.let { downloadMediaContent(it) }
            } else if (fetchFromNetwork) {
                loadLesson(lessonSource, courseId, lessonId, false, autoPlay)
            } else {
                showErrorSnackbar()
            }
        }
    }

    private fun playNextLesson() {
        // Same as goToPrevLesson, but with the next lesson; the call is skipped when there is
        // none.
        lessonState?.lesson?.nextLesson?.lessonId?.let { nextLessonId ->
            loadLesson(lessonSource, courseId, nextLessonId, true, true)
        }
    }

    internal fun resetPlayer() {
        mediaBrowser?.run {
            // The clear command goes out while the old tracker is still set; the tracker itself is
            // released later, in the coroutine below.
            mediaController.sendCustomCommand(
                SessionCommand("clear_media_items", Bundle.EMPTY),
                Bundle()
            )
        }
        // Every StateFlow goes back to its initial value.
        _volume.value = LessonState.Completed
        repeatModeFlow.value = 1
        _maxSeekPosition.value = PlaybackPosition.Unset
        _playWhenReady.value = PlaybackState.NOT_PLAYING
        _buffering.value = 8
        // Stops download, loading, completion, position saving and player preparation.
        downloadJob?.cancel()
        seekJob?.cancel()
        completeJob?.cancel()
        updateJob?.cancel()
        progressJob?.cancel()
        // Cleared in a launched coroutine rather than at once.
        coroutineScope.launch {
            lessonState = null
            audioTimings = emptyList()
        }
        // Releases the tracker, then the controller; mediaBrowser becomes null only when this
        // runs.
        coroutineScope.launch {
            mediaBrowser?.release()
            mediaBrowser = null
            releaseMediaController()
        }
    }

    /**
     * Publishes the position polled from the player and stores it for the lesson.
     */
    fun updatePlayerPosition(position: Long, duration: Long) {
        // The flow is updated at once; storing runs in updateJob, which each call replaces, so
        // resetPlayer cancels only the latest one.
        _maxSeekPosition.value = PlaybackPosition.Updated(position, duration)
        updateJob = coroutineScope.launch { HandlePlayerPositionAction(this@AudioPlayerManager, position, duration)() }
    }

    /** Pauses the shared player, e.g. when another destination takes priority over the lesson audio. */
    fun pause() {
        mediaBrowser?.run { mediaController.pause() }
    }

    fun setPlayerState(state: PlayerState) {
        // Also decides whether a finished download pauses the player.
        playerState = state
        // the lesson counts as completed when the player is closed after playback has ended
        if (state == PlayerState.CLOSED && repeatModeFlow.value == 4) {
            completeLesson()
        }
    }
}
