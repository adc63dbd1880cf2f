/*
 * Plays one workout unit at a time inside a ConstraintLayout. startUnit turns a Block2 into a
 * WorkoutUnit and passes the item at the given position to playItem. playItem recolours the view,
 * starts the video, applies a LayoutState for the item kind, starts the countdown and queues
 * voice-over steps. Each tick goes through updateTimer. When the countdown ends, a second
 * two-second timer calls rewindNext, which moves to the next item or hands over through
 * nextUnitListener. pausedState gates pause and resume, and a main-looper handler hides landscape
 * controls three seconds after they appear.
 */
package com.veltelio.uniwell.presentation.workout.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar
import com.fitness.app.databinding.VWorkoutBinding
import analytics.Analytics
import com.fitness.app.domain.download.Downloader
import app.locale.LocalizationProvider
import com.fitness.app.domain.model.ExerciseInfo
import com.fitness.app.domain.model.VoiceOverStep
import com.fitness.app.domain.timer.TimerController
import com.fitness.app.domain.training.model.WorkoutItem
import com.fitness.app.domain.training.model.WorkoutUnit
import com.fitness.app.extensions.cancelAnimations
import app.ui2.fadeIn
import com.fitness.app.extensions.pickOne
import com.fitness.app.extensions.setVisible
import com.fitness.app.presentation.di.module.ActivityModule
import com.fitness.app.presentation.format.describe
import com.fitness.app.presentation.player.VideoPlayerController
import com.fitness.app.presentation.player.VoiceOverPlayer
import com.fitness.app.presentation.player.model.VideoItem
import com.fitness.app.presentation.player.model.VideoSource
import androidx.media3.ui.AspectRatioFrameLayout
import app.model2.Exercise
import app.model2.Exercise2
import app.workout.model.WorkoutItem.ExerciseSet
import com.fitness.app.domain.model.MediaFile
import com.fitness.app.domain.training.model.Round
import com.fitness.app.domain.training.model.VoiceOver
import com.fitness.app.domain.training.model.VoiceOverMeta
import com.fitness.app.domain.training.model.VoiceOvers
import com.fitness.app.domain.training.model.WorkoutExercise
import com.unimeal.android.R
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import player.ExerciseVideoPlayer
import workout2.Block2

class WorkoutView : ConstraintLayout {

    /**
     * Set only by startUnit. updateTimer, rewindNext, playItem and sendExerciseEvent all read it,
     * so calling any of them before startUnit throws UninitializedPropertyAccessException.
     */
    private lateinit var currentExerciseUnit: WorkoutUnit
    lateinit var voiceOverPlayer: VoiceOverPlayer

    /**
     * Null in edit mode, where the constructor skips injection, so every use goes through a safe
     * call.
     */
    private var videoPlayer: VideoPlayerController? = null

    /**
     * Host callbacks: rewindNext calls this one after the last item of the unit; the other three
     * are wired to the rewind-back, restart and close views in onFinishInflate.
     */
    var nextUnitListener: (() -> Unit)? = null
    var previousUnitListener: (() -> Unit)? = null
    var onRestartWorkoutListener: (() -> Unit)? = null
    var onCloseClickListener: (() -> Unit)? = null
    /**
     * rewindNext invokes this after advancing currentPosition and before the next item plays.
     */
    private var nextExerciseListener: (() -> Unit)? = null
    private var previousExerciseListener: (() -> Unit)? = null
    private var fragmentViewScope: CoroutineScope? = null

    /**
     * Index into currentExerciseUnit.items. startUnit sets it and rewindNext only ever increments
     * it. sendExerciseEvent indexes items with it, so it must stay within 0 until items.size.
     */
    private var currentPosition: Int = 0
    /**
     * Null before the first playItem or after playItem(null). The layouts, updateTimer and the
     * analytics payload all read it.
     */
    private var currentItem: WorkoutItem? = null

    private lateinit var binding: VWorkoutBinding

    /**
     * Looked up by the current item. A key with no bar yields null, so the setProgress calls for
     * it are skipped.
     */
    private val progressBars = mutableMapOf<WorkoutItem, SmoothProgressBar>()
    /**
     * Holds the delayed hide-controls posts. removeCallbacksAndMessages(null) drops every pending
     * post before a new schedule or a state change.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var workoutId: String = ""

    /**
     * pauseWorkout copies pausedState into this field before pausing. setVisible then resumes only
     * if the workout was running before that outside pause.
     */
    private var restoredState: State = State.Active
    /**
     * The pause toggle read by stateTimers. It also lets pauseWorkoutInternal return early when
     * already paused.
     */
    private var pausedState: State = State.Active

    /**
     * timer counts down the current item and reports to updateTimer. nextExerciseTimer only runs
     * the two-second gap before rewindNext.
     */
    lateinit var timer: TimerController
    lateinit var downloader: Downloader
    lateinit var nextExerciseTimer: TimerController
    lateinit var analytics: Analytics
    lateinit var localizationProvider: LocalizationProvider
    /**
     * The LayoutState that playItem applied last. setLayoutForOrientation checks it for
     * RoundLayout to decide whether to swap the side panel.
     */
    private var layoutState: LayoutState? = null

    /**
     * Always cancels pending posts. It schedules hideControlsDelayed 3000 ms later only in
     * landscape, so in portrait it just cancels.
     */
    fun playRestTimerIfNeeded() {
        handler.removeCallbacksAndMessages(null)
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return
        }
        handler.postDelayed({ hideControlsDelayed() }, 3_000)
    }

    /**
     * Each implementation's apply returns the instance itself, so playItem can store it in
     * layoutState in one expression.
     */
    sealed interface LayoutState

    /**
     * Used for exercise items. playItem builds a new instance each time, so both ConstraintSets
     * are cloned from their layout resources on every exercise.
     */
    inner class ActiveLayout : LayoutState {
        val landscape = ConstraintSet().apply { clone(context, R.layout.v_workout_landscape) }
        val portrait = ConstraintSet().apply { clone(context, R.layout.v_workout_portrait) }

        fun apply(): LayoutState {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // Starting the delayed transition before applyTo animates the switch from the
                    // old constraints to the new ones.
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    landscape.apply {
                        // The cloned set would carry the resource's top margin. Copying the close
                        // button's live margin keeps the margin it currently has.
                        setMargin(
                            R.id.closeButton,
                            ConstraintSet.TOP,
                            (binding.closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0
                        )
                        // Copying live visibilities stops applyTo from resetting controls that
                        // pause or setLayoutForOrientation have shown or hidden.
                        setVisibility(R.id.playButton, binding.playButton.visibility)
                        setVisibility(R.id.rewindNextButton, binding.rewindNextButton.visibility)
                        setVisibility(R.id.rewindBackButton, binding.rewindBackButton.visibility)
                        setVisibility(R.id.blurredView, binding.blurredView.visibility)
                        setVisibility(R.id.restartWorkoutView, binding.restartWorkoutView.visibility)
                        applyTo(binding.root)
                        // Controls already on screen in landscape get hidden after three seconds,
                        // as after a tap.
                        if (binding.playButton.visibility == View.VISIBLE) {
                            handler.postDelayed({ hideControlsDelayed() }, 3_000)
                        }
                        binding.exerciseDescription.text = descriptionFor(currentItem)
                    }
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    portrait.apply {
                        setMargin(
                            R.id.closeButton,
                            ConstraintSet.TOP,
                            (binding.closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0
                        )
                        setVisibility(R.id.blurredView, binding.blurredView.visibility)
                        setVisibility(R.id.restartWorkoutView, binding.restartWorkoutView.visibility)
                        applyTo(binding.root)
                    }
                }
            }
            // BetweenRounds items and a null item fall to else, giving 0 reps.
            val reps = when (val item = currentItem) {
                is WorkoutItem.Water -> item.exercise.reps
                is WorkoutItem.Rest -> item.exercise.reps
                is WorkoutItem.Exercise -> item.exercise.reps
                else -> 0
            }
            binding.repsText.apply {
                // INVISIBLE keeps the text's space in the layout. Timed exercises arrive with 0
                // reps from toExercise, so their count stays hidden. With reps 12, the text shows
                // the workout_reps quantity string for 12.
                visibility = if (reps <= 0) View.INVISIBLE else View.VISIBLE
                text = resources.getQuantityString(R.plurals.workout_reps, reps, reps)
            }
            return this
        }
    }

    /**
     * Used for Rest and Water items. The rest texts are filled before the orientation branch, so
     * both orientations get them.
     */
    inner class RestLayout : LayoutState {
        val landscape = ConstraintSet().apply { clone(context, R.layout.v_workout_rest_landscape) }
        val portrait = ConstraintSet().apply { clone(context, R.layout.v_workout_rest_portrait) }

        fun apply(): LayoutState {
            binding.restTitle.text = context.getString(R.string.workout_short_rest_title)
            binding.restTime.text = descriptionFor(currentItem)
            binding.restDescription.text = subtitleFor(currentItem, context)
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    landscape.apply {
                        setMargin(
                            R.id.closeButton,
                            ConstraintSet.TOP,
                            (binding.closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0
                        )
                        setVisibility(R.id.playButton, binding.playButton.visibility)
                        setVisibility(R.id.rewindNextButton, binding.rewindNextButton.visibility)
                        setVisibility(R.id.rewindBackButton, binding.rewindBackButton.visibility)
                        setVisibility(R.id.blurredView, binding.blurredView.visibility)
                        setVisibility(R.id.restartWorkoutView, binding.restartWorkoutView.visibility)
                        applyTo(binding.root)
                        if (binding.playButton.visibility == View.VISIBLE) {
                            handler.postDelayed({ hideControlsDelayed() }, 3_000)
                        }
                        // Only the landscape rest layout also fills the exercise title and
                        // description, from the same two helpers.
                        binding.exerciseTitle.text = descriptionFor(currentItem)
                        binding.exerciseDescription.text = subtitleFor(currentItem, context)
                    }
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    portrait.apply {
                        setMargin(
                            R.id.closeButton,
                            ConstraintSet.TOP,
                            (binding.closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0
                        )
                        // In portrait only the overlay and restart view keep their live
                        // visibility. The control buttons take whatever the portrait resource
                        // sets.
                        setVisibility(R.id.blurredView, binding.blurredView.visibility)
                        setVisibility(R.id.restartWorkoutView, binding.restartWorkoutView.visibility)
                        applyTo(binding.root)
                    }
                }
            }
            return this
        }
    }

    /**
     * Used for BetweenRounds items. It has only a landscape set, and apply uses it whatever the
     * orientation.
     */
    inner class RoundLayout : LayoutState {
        val landscape = ConstraintSet().apply { clone(context, R.layout.v_workout_round_landscape) }

        fun apply(): LayoutState {
            // For a BetweenRounds item, descriptionFor and subtitleFor both return an empty
            // string, so these texts are cleared.
            binding.restTitle.text = context.getString(R.string.workout_short_rest_title)
            binding.restTime.text = descriptionFor(currentItem)
            binding.restDescription.text = subtitleFor(currentItem, context)
            TransitionManager.beginDelayedTransition(binding.root)
            binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            landscape.apply {
                setMargin(
                    R.id.closeButton,
                    ConstraintSet.TOP,
                    (binding.closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0
                )
                setVisibility(R.id.playButton, binding.playButton.visibility)
                setVisibility(R.id.rewindNextButton, binding.rewindNextButton.visibility)
                setVisibility(R.id.rewindBackButton, binding.rewindBackButton.visibility)
                setVisibility(R.id.blurredView, binding.blurredView.visibility)
                setVisibility(R.id.restartWorkoutView, binding.restartWorkoutView.visibility)
                // With controls showing, the side panel is hidden. The timer text takes
                // colorBlack100 for inactive items, the same colour playItem gives text over the
                // colorBlack0 background.
                if (binding.playButton.visibility == View.VISIBLE) {
                    if (currentItem?.isActive() == false) {
                        binding.timerText.setTextColor(context.getColor(R.color.colorBlack100))
                    } else {
                        binding.timerText.setTextColor(context.getColor(R.color.colorBlack0))
                    }
                    setVisibility(R.id.roundSidePanelView, View.GONE)
                } else {
                    binding.timerText.setTextColor(context.getColor(R.color.colorBlack0))
                }
                // Runs after every visibility change, so the panel and control states are applied
                // in one pass.
                applyTo(binding.root)
            }
            // Posted outside the set because the hide has to read the applied visibilities.
            if (binding.playButton.visibility == View.VISIBLE) {
                handler.postDelayed({ hideControlsDelayed() }, 3_000)
            }
            binding.exerciseTitle.text = descriptionFor(currentItem)
            binding.exerciseDescription.text = subtitleFor(currentItem, context)
            return this
        }
    }

    enum class State {
        Active,
        Paused
    }

    /**
     * Reached through the handler; in portrait, setLayoutForOrientation returns before changing
     * anything.
     */
    private fun hideControlsDelayed() {
        setLayoutForOrientation(View.GONE)
    }

    fun playVideo(info: ExerciseInfo) {
        // The player gets the local paths of both the preview file and the main video file.
        videoPlayer?.play(
            VideoSource(downloader.localPath(info.previewFile), downloader.localPath(info.videoFile))
        )
    }

    fun startTimer(seconds: Int) {
        // Stopping first keeps the previous item's countdown from ticking or finishing into the
        // new item.
        timer.stop()
        // Draws the starting value at once instead of waiting for the first tick.
        updateTimer(seconds)
        // Listeners are rebound on every start, so they always point at this view's updateTimer
        // and onTimerComplete.
        timer.setTickListener(::updateTimer)
        timer.setFinishListener(::onTimerComplete)
        timer.start(seconds)
    }

    private fun onTimerComplete() {
        // The finish listener stops its own timer and then advances. playItem stops
        // nextExerciseTimer as well, so a manual move during the gap drops the pending automatic
        // advance.
        nextExerciseTimer.setFinishListener {
            nextExerciseTimer.stop()
            rewindNext()
        }
        nextExerciseTimer.start(2)
    }

    fun updateTimer(seconds: Int) {
        // Hours are dropped: 3725 s gives secondsOfHour 125, secondsPart 5 and minutes 2, shown as
        // "02:05"; 3600 s shows "00:00".
        val secondsOfHour = seconds % 3600
        val secondsPart = secondsOfHour % 60
        val minutes = floor(secondsOfHour / 60.0).toInt()
        binding.timerText.text =
            "${if (minutes < 10) "0" else ""}$minutes:${if (secondsPart >= 10) "" else "0"}$secondsPart"

        val item = currentItem
        // Elapsed seconds scaled by 100. A Rest of 30 s at 20 s left gives (30 - 20) * 100 = 1000.
        // A null item gives 0.
        val progress = when (item) {
            is WorkoutItem.Rest -> item.time - seconds
            is WorkoutItem.Water -> item.time - seconds
            is WorkoutItem.BetweenRounds -> item.time - seconds
            is WorkoutItem.Exercise -> item.exercise.duration - seconds
            null -> 0
        } * 100
        // Zero, as at the start of an item, is set without animation so the bar jumps back instead
        // of sliding.
        if (progress == 0) {
            progressBars[item]?.setProgress(0, false)
        } else {
            progressBars[item]?.setProgress(progress, true)
        }

        // Cues fire only on the call that reports exactly 5 s left for an exercise or 3 s for a
        // rest-type item. startTimer's first draw counts too, so a 5-second exercise gets its cue
        // at once.
        if (seconds == 5 && currentItem is WorkoutItem.Exercise) {
            voiceOverPlayer.play(
                listOf(
                    VoiceOverStep.Audio(downloader.localPath(currentExerciseUnit.voiceOvers.exerciseCountdown?.file)),
                    VoiceOverStep.Audio(downloader.localPath(currentExerciseUnit.voiceOvers.exerciseEnd?.file))
                )
            )
        } else if (seconds == 3 && (currentItem is WorkoutItem.Water
                    || currentItem is WorkoutItem.Rest
                    || currentItem is WorkoutItem.BetweenRounds)
        ) {
            voiceOverPlayer.play(
                listOf(
                    VoiceOverStep.Audio(downloader.localPath(currentExerciseUnit.voiceOvers.restCountdown?.file)),
                    VoiceOverStep.Audio(downloader.localPath(currentExerciseUnit.voiceOvers.restEnd?.file))
                )
            )
        }
    }

    fun rewindNext() {
        // The local copy is read by the completion check before currentPosition moves.
        val currentItem = currentItem

        handleExerciseCompletedEvent(currentItem)

        // With 4 items and currentPosition 3, this is the last item, so the else branch stops
        // playback. currentItem stays on that last item.
        if (currentPosition < currentExerciseUnit.items.size - 1) {
            // The pre-increment updates currentPosition before playItem runs. playItem's
            // sendExerciseEvent reads items[currentPosition], so it must already point at the new
            // item.
            val nextItem = currentExerciseUnit.items[++currentPosition]
            nextExerciseListener?.invoke()
            playItem(nextItem)
        } else {
            // Last item of the unit: stop playback and hand over to the next unit
            videoPlayer?.playWhenReady = false
            timer.stop()
            nextExerciseTimer.stop()
            nextUnitListener?.invoke()
        }
        // Reschedules the landscape hide after the manual or automatic advance.
        playRestTimerIfNeeded()
    }

    private fun handleExerciseCompletedEvent(currentItem: WorkoutItem?) {
        // Exercises only. Duration 40 with timer.current() 12 gives 0.30, so the event is sent;
        // with 13 it gives 0.325 and is not sent. A duration of 0 gives NaN or Infinity, and the
        // comparison is false.
        if (currentItem is WorkoutItem.Exercise && (timer.current()
                .toFloat() / currentItem.exercise.duration.toFloat()) <= 0.30f
        ) {
            sendExerciseEvent(Event.ExerciseCompleted)
        }
    }

    fun playItem(item: WorkoutItem?) {
        // Order matters: the pending auto-advance is cancelled and currentItem is set before the
        // layouts, the timer and the analytics read it.
        localizationProvider.initialize(context)
        nextExerciseTimer.stop()
        currentItem = item
        // Only inactive items in landscape get the colorBlack0 background with colorBlack100 text.
        // Every other case uses the reverse pair.
        if (item?.isActive() == false
            && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            setBackgroundColor(context.getColor(R.color.colorBlack0))
            binding.videoView.setShutterBackgroundColor(context.getColor(R.color.colorBlack0))
            binding.repsText.setTextColor(context.getColor(R.color.colorBlack100))
            binding.exerciseTitle.setTextColor(context.getColor(R.color.colorBlack100))
            binding.exerciseDescription.setTextColor(context.getColor(R.color.colorBlack100))
            binding.timerText.setTextColor(context.getColor(R.color.colorBlack100))
            binding.closeButton.setColorFilter(context.getColor(R.color.colorBlack100), PorterDuff.Mode.SRC_IN)
        } else {
            setBackgroundColor(context.getColor(R.color.colorBlack100))
            binding.videoView.setShutterBackgroundColor(context.getColor(R.color.colorBlack100))
            binding.repsText.setTextColor(context.getColor(R.color.colorBlack0))
            binding.exerciseTitle.setTextColor(context.getColor(R.color.colorBlack0))
            binding.exerciseDescription.setTextColor(context.getColor(R.color.colorBlack0))
            binding.timerText.setTextColor(context.getColor(R.color.colorBlack0))
            binding.closeButton.setColorFilter(context.getColor(R.color.colorBlack0), PorterDuff.Mode.SRC_IN)
        }
        when (item) {
            is WorkoutItem.Water -> {
                playVideo(item.exercise.info)
                // The layout is applied before the timer starts, so the first updateTimer draws
                // into the rest layout.
                layoutState = RestLayout().apply()
                startTimer(item.time)
                voiceOverPlayer.play(
                    listOf(
                        VoiceOverStep.Audio(downloader.localPath(currentExerciseUnit.voiceOvers.restStart?.file)),
                        VoiceOverStep.Pause(300L),
                        VoiceOverStep.Audio(downloader.localPath(item.exercise.info.titleAudio)),
                        VoiceOverStep.Audio(downloader.localPath(item.exercise.info.detailsAudio))
                    )
                )
            }
            is WorkoutItem.Rest -> {
                playVideo(item.exercise.info)
                layoutState = RestLayout().apply()
                startTimer(item.time)
                voiceOverPlayer.play(
                    listOf(
                        VoiceOverStep.Audio(downloader.localPath(currentExerciseUnit.voiceOvers.restStart?.file)),
                        VoiceOverStep.Pause(300L),
                        VoiceOverStep.Audio(downloader.localPath(item.exercise.info.titleAudio)),
                        VoiceOverStep.Pause(300L),
                        VoiceOverStep.Audio(downloader.localPath(item.exercise.info.detailsAudio))
                    )
                )
            }
            is WorkoutItem.Exercise -> {
                playVideo(item.exercise.info)
                layoutState = ActiveLayout().apply()
                val current = currentItem
                // The index counts only exercise items; indexOf gives -1 if the item is absent. In
                // items [Exercise A, Rest, Exercise B], B has index 1.
                val exerciseIndex = currentExerciseUnit.items
                    .filterIsInstance<WorkoutItem.Exercise>()
                    .indexOf(current)
                val unit = currentExerciseUnit
                // Circuits get the title and details every round, plus the intro only in round 1.
                // A single-exercise unit gets the intro only before its first exercise, a clip
                // from exerciseStarts on the last set, and silence otherwise.
                val steps: List<VoiceOverStep> = if (unit is WorkoutUnit.Circuit) {
                    if (unit.roundNumber == 1) {
                        listOf(
                            VoiceOverStep.Pause(1000L),
                            VoiceOverStep.Audio(downloader.localPath(item.exercise.info.titleAudio)),
                            VoiceOverStep.Pause(1000L),
                            VoiceOverStep.Audio(downloader.localPath(item.exercise.info.detailsAudio)),
                            VoiceOverStep.Pause(1000L),
                            VoiceOverStep.Audio(downloader.localPath(item.exercise.info.introAudio))
                        )
                    } else {
                        listOf(
                            VoiceOverStep.Pause(1000L),
                            VoiceOverStep.Audio(downloader.localPath(item.exercise.info.titleAudio)),
                            VoiceOverStep.Pause(1000L),
                            VoiceOverStep.Audio(downloader.localPath(item.exercise.info.detailsAudio))
                        )
                    }
                } else if (exerciseIndex == 0) {
                    // If localPath gives null, no step is queued instead of an Audio step without
                    // a file.
                    downloader.localPath(item.exercise.info.introAudio)
                        ?.let { listOf(VoiceOverStep.Audio(it)) }
                        ?: emptyList()
                } else if (current is WorkoutItem.Exercise && current.position == current.count) {
                    listOf(
                        VoiceOverStep.Pause(1000L),
                        VoiceOverStep.Audio(
                            downloader.localPath(currentExerciseUnit.voiceOvers.exerciseStarts.pickOne()?.file)
                        )
                    )
                } else {
                    emptyList()
                }
                // Voice-over is queued before startTimer, so both begin together.
                voiceOverPlayer.play(steps)
                startTimer(item.exercise.duration)
            }
            is WorkoutItem.BetweenRounds -> {
                // One video per exercise of the round. An exercise with no videoFile gets an empty
                // URL.
                val videos = item.round.exercises.map {
                    VideoItem(it.info.id, it.info.videoFile?.url ?: "")
                }
                val panelView = binding.roundSidePanelView.rootView.apply {
                    loadWorkoutItem(item)
                }
                // The player reports the index of the video it is playing, and the panel marks
                // that entry.
                videoPlayer?.playVideoSet(videos) { position -> panelView.setActiveItem(position) }
                layoutState = RoundLayout().apply()
                startTimer(item.time)
                voiceOverPlayer.play(
                    listOf(
                        VoiceOverStep.Audio(downloader.localPath(currentExerciseUnit.voiceOvers.restStart?.file)),
                        VoiceOverStep.Pause(300L),
                        VoiceOverStep.Audio(downloader.localPath(currentExerciseUnit.voiceOvers.roundStart?.file)),
                        VoiceOverStep.Audio(
                            downloader.localPath(
                                currentExerciseUnit.voiceOvers.roundNumbers
                                    .firstOrNull { it.meta?.roundNumber == item.roundNumber }
                                    ?.file
                            )
                        )
                    )
                )
            }
            // A null item plays nothing and starts no timer, but the steps below still run.
            null -> Unit
        }
        // Sent for every item kind, rest and between-rounds included.
        sendExerciseEvent(Event.ExerciseStarted)
        // The back button is hidden only on the first item of the first unit.
        binding.rewindBackButton.setVisible(
            !currentExerciseUnit.isFirst()
                    || currentPosition > 0
        )
        // Bars of items at least as long as the current one reset to 0, shorter ones fill to max.
        // With a 30 s current item, a 45 s item's bar empties and a 20 s item's bar fills.
        progressBars.keys.forEach {
            if (it.duration >= (currentItem?.duration ?: 0)) {
                progressBars[it]?.setProgress(0, false)
            } else {
                progressBars[it]?.setProgress(progressBars[it]?.max ?: 0, false)
            }
        }
    }

    fun sendExerciseEvent(event: Event) {
        val currentItem = currentItem

        // Between-rounds items and a null item report an empty exerciseId.
        val exerciseId = when (currentItem) {
            is WorkoutItem.Water -> currentItem.exercise.info.id
            is WorkoutItem.Rest -> currentItem.exercise.info.id
            is WorkoutItem.Exercise -> currentItem.exercise.info.id
            else -> ""
        }
        analytics.track(
            event,
            mapOf(
                "exerciseID" to exerciseId,
                "workoutID" to workoutId,
                "exerciseType" to when (currentExerciseUnit.items[currentPosition]) {
                    is WorkoutItem.Water -> Event.RoundType.Water
                    is WorkoutItem.Rest -> Event.RoundType.Rest
                    is WorkoutItem.Exercise -> Event.RoundType.Activity
                    is WorkoutItem.BetweenRounds -> Event.RoundType.BetweenRounds
                }
            )
        )
    }

    /**
     * The three exercise-bearing kinds go through the describe formatter; anything else gives an
     * empty string.
     */
    fun subtitleFor(item: WorkoutItem?, context: Context) =
        when (item) {
            is WorkoutItem.Water -> item.exercise.describe(context)
            is WorkoutItem.Rest -> item.exercise.describe(context)
            is WorkoutItem.Exercise -> item.exercise.describe(context)
            else -> ""
        }

    /**
     * Gives the exercise info's description; between-rounds and null items give an empty string.
     */
    fun descriptionFor(item: WorkoutItem?) =
        when (item) {
            is WorkoutItem.Water -> item.exercise.info.description
            is WorkoutItem.Rest -> item.exercise.info.description
            is WorkoutItem.Exercise -> item.exercise.info.description
            else -> ""
        }

    /**
     * Plays a block of the daily workout from its item [position]: 0 for a block reached going
     * forward, its last item for one reached going back.
     */
    fun startUnit(block: Block2, position: Int) {
        // The block is converted again on each call, so the unit's voice-over list and items are
        // rebuilt.
        currentExerciseUnit = block.toWorkoutUnit()
        currentPosition = position
        // position must index into the converted items, otherwise IndexOutOfBoundsException is
        // thrown before anything plays.
        playItem(currentExerciseUnit.items[position])
    }

    fun setWorkoutId(workoutId: String) {
        this.workoutId = workoutId
    }

    /** Called when the view moves on to the next item of the unit. */
    fun setNextExerciseListener(listener: () -> Unit) {
        nextExerciseListener = listener
    }

    fun setPreviousExerciseListener(listener: () -> Unit) {
        previousExerciseListener = listener
    }

    /** The scope of the screen's view; it ends with the view. */
    fun setFragmentViewScope(scope: CoroutineScope) {
        fragmentViewScope = scope
    }

    /** Back to the state before a unit plays: playback and timers stopped, controls shown. */
    fun showSetupState() {
        // pausedState is left as it is, so the next play-button tap still toggles from its last
        // value.
        videoPlayer?.playWhenReady = false
        timer.stop()
        nextExerciseTimer.stop()
        // In portrait this only clears pending posts, because setLayoutForOrientation returns
        // early.
        setLayoutForOrientation(View.VISIBLE)
    }

    /**
     * Inflation from XML uses this overload, which passes a default style of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // In the layout preview nothing is injected, so the lateinit members stay unset and
        // videoPlayer stays null.
        if (!this.isInEditMode) {
            // The application context must be App and the view's context an Activity, otherwise
            // the casts throw ClassCastException.
            val component = (context.applicationContext as App).appComponent
                .plus(ActivityModule(context as Activity))
            timer = component.timer()
            downloader = component.downloader()
            // A second timer from the component, used only for the gap after an item ends.
            nextExerciseTimer = component.timer()
            analytics = component.analytics()
            voiceOverPlayer = VoiceOverPlayer(component.timer(), component.context())
            localizationProvider = component.localizationProvider()
            // Stored as the controller type. onFinishInflate casts it back to reach its player for
            // the PlayerView.
            videoPlayer = ExerciseVideoPlayer(context, component.dispatcherProvider())
        }
    }

    fun pauseWorkoutInternal() {
        // Clearing before the early return means a pending hide cannot take the controls off a
        // paused screen.
        handler.removeCallbacksAndMessages(null)
        if (pausedState == State.Paused) {
            return
        }
        timer.pause()
        nextExerciseTimer.pause()
        voiceOverPlayer.pause()
        handler.removeCallbacksAndMessages(null)
        // Brings the controls back in landscape. The overlay and restart view then mark the paused
        // state.
        setLayoutForOrientation(View.VISIBLE)
        binding.blurredView.visibility = View.VISIBLE
        // While paused the close button always uses colorBlack0, whatever the item kind.
        // resumeWorkout restores playItem's rule.
        binding.closeButton.setColorFilter(context.getColor(R.color.colorBlack0), PorterDuff.Mode.SRC_IN)
        binding.playButton.setImageDrawable(context.getDrawable(R.drawable.ic_play_button))
        binding.restartWorkoutView.fadeIn()
        pausedState = State.Paused
    }

    fun stateTimers() {
        // The play button toggle. Analytics are sent after the state has changed.
        when (pausedState) {
            State.Active -> {
                pauseWorkoutInternal()
                analytics.track(Event.WorkoutPaused, mapOf("workoutID" to workoutId))
            }
            State.Paused -> {
                resumeWorkout()
                analytics.track(Event.WorkoutContinued, mapOf("workoutID" to workoutId))
            }
        }
    }

    fun resumeWorkout() {
        // Cancelling the running fade-in before setting GONE stops the animation from making the
        // view visible again.
        binding.restartWorkoutView.apply {
            cancelAnimations()
            visibility = View.GONE
        }
        // Only the timers and voice-over resume here. Video playback is switched back on in
        // setVisible.
        timer.resume()
        nextExerciseTimer.resume()
        voiceOverPlayer.resume()
        binding.blurredView.visibility = View.GONE
        // Same close-button colour rule as in playItem.
        if (currentItem?.isActive() == false
            && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            binding.closeButton.setColorFilter(context.getColor(R.color.colorBlack100), PorterDuff.Mode.SRC_IN)
        } else {
            binding.closeButton.setColorFilter(context.getColor(R.color.colorBlack0), PorterDuff.Mode.SRC_IN)
        }
        playRestTimerIfNeeded()
        binding.playButton.setImageDrawable(context.getDrawable(R.drawable.ic_pause_button))
        // pausedState becomes Active only after the UI is restored, so pauseWorkoutInternal's
        // early return applies again from here on.
        pausedState = State.Active
        playRestTimerIfNeeded()
    }

    fun pauseWorkout() {
        // Ignored while the view is hidden, so a hidden view's restoredState is not overwritten.
        if (visibility != View.VISIBLE) return
        restoredState = pausedState
        videoPlayer?.playWhenReady = false
        pauseWorkoutInternal()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // keepScreenOn stays set for as long as the view is attached; onDetachedFromWindow clears
        // it.
        localizationProvider.initialize(context)
        keepScreenOn = true
    }

    /**
     * Playback, both timers, the voice-over and pending callbacks stop before the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        keepScreenOn = false
        videoPlayer?.release()
        timer.stop()
        nextExerciseTimer.stop()
        voiceOverPlayer.pause()
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding is set here, so every method that touches binding must run after inflation
        // finishes.
        binding = VWorkoutBinding.bind(this)
        // The exercise videos show in the layout's PlayerView.
        (videoPlayer as? ExerciseVideoPlayer)?.let { binding.videoView.player = it.player2 }
        // Rewind-next uses the same path as automatic advance, including the completion check.
        binding.rewindNextButton.setOnClickListener { rewindNext() }
        binding.rewindBackButton.setOnClickListener { previousUnitListener?.invoke() }
        binding.playButton.setOnClickListener { stateTimers() }
        binding.restartWorkoutView.setOnClickListener { onRestartWorkoutListener?.invoke() }
        binding.closeButton.setOnClickListener { onCloseClickListener?.invoke() }
        // Tapping the view shows the landscape controls and schedules them to hide again.
        setOnClickListener {
            setLayoutForOrientation(View.VISIBLE)
            playRestTimerIfNeeded()
        }
    }

    fun setVisible(visible: Boolean) {
        // playWhenReady becomes true on every call, even with visible false.
        videoPlayer?.playWhenReady = true
        // restoredState starts as Active, so without a prior pauseWorkout a visible call always
        // resumes.
        if (visible && restoredState == State.Active) {
            resumeWorkout()
        }
    }

    /**
     * Clones the live constraints instead of a layout resource, so only the listed visibilities
     * change.
     */
    fun setLayoutForOrientation(visibility: Int) {
        handler.removeCallbacksAndMessages(null)

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return
        }
        TransitionManager.beginDelayedTransition(binding.root)
        ConstraintSet()
            .apply {
                clone(binding.root)
                setVisibility(R.id.playButton, visibility)
                setVisibility(R.id.rewindNextButton, visibility)
                setVisibility(R.id.rewindBackButton, visibility)
                // In the round layout the side panel takes the opposite visibility to the
                // controls. The timer colour follows the same rule as in RoundLayout.apply.
                if (layoutState is RoundLayout) {
                    setVisibility(
                        R.id.roundSidePanelView,
                        if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    )
                    if (visibility == View.VISIBLE) {
                        if (currentItem?.isActive() == false) {
                            binding.timerText.setTextColor(context.getColor(R.color.colorBlack100))
                        } else {
                            binding.timerText.setTextColor(context.getColor(R.color.colorBlack0))
                        }
                    } else {
                        binding.timerText.setTextColor(context.getColor(R.color.colorBlack0))
                    }
                }
            }.applyTo(binding.root)
    }

}

/**
 * A block as the player plays it. The block keeps no index; only the first block of a workout is
 * made with the flag that it passes as isDark (WorkoutSetIterator), so it stands at 0. A round of
 * exercises carries its round number as its duration.
 */
private fun Block2.toWorkoutUnit(): WorkoutUnit {
    // A null clip maps to null, and mapNotNull then drops it from both lists. The asset becomes
    // the file and extra.index becomes the meta round number that playItem matches.
    val clip = { c: Exercise2? -> c?.let { VoiceOver(MediaFile(it.asset), VoiceOverMeta(it.extra?.index)) } }
    val voiceOvers = with(voiceOver) {
        VoiceOvers(
            restStart = clip(announce), restEnd = clip(signal), restCountdown = clip(shortCountDown),
            exerciseCountdown = clip(longCountDown), exerciseEnd = clip(signalLong), roundStart = clip(round),
            exerciseStarts = motivation.mapNotNull(clip), roundNumbers = numbers.mapNotNull(clip)
        )
    }
    // The kinds map to Exercise, Rest, Water and BetweenRounds in order. Set number and total sets
    // become the position and count that playItem compares.
    val items = workoutItems.map {
        when (it) {
            is workout2.WorkoutItem.Workout -> WorkoutItem.Exercise(it.exerciseSet.toExercise(null), it.setNumber, it.totalSets)
            is workout2.WorkoutItem.ShortRest -> WorkoutItem.Rest(it.exerciseSet.toExercise(it.voiceOverAnnouncementUrl), it.duration)
            is workout2.WorkoutItem.LongRest -> WorkoutItem.Water(it.exerciseSet.toExercise(it.voiceOverAnnouncementUrl), it.duration)
            is workout2.WorkoutItem.BetweenRounds ->
                WorkoutItem.BetweenRounds(Round(it.superSet.exerciseSets.map { set -> set.toExercise(null) }), it.roundNumber, it.duration)
        }
    }
    val index = if (isDark) 0 else 1
    // ExerciseBlock becomes a Single and ExercisesBlock a Circuit. Only the Circuit takes the
    // block's duration, and playItem chooses its voice-over steps by this type.
    return when (this) {
        is Block2.ExerciseBlock -> WorkoutUnit.Single(index, items, voiceOvers)
        is Block2.ExercisesBlock -> WorkoutUnit.Circuit(index, items, voiceOvers, duration)
    }
}

/**
 * An exercise set as the player shows it: the exercise's name, its two videos and a rest's
 * announcement; a timed exercise counts no repetitions, as the program's list shows its time.
 */
private fun ExerciseSet.toExercise(announcement: String?) = WorkoutExercise(
    ExerciseInfo(
        exercise.id, exercise.name, exercise.startVideo?.let(::MediaFile), exercise.mainVideo?.let(::MediaFile),
        announcement?.let(::MediaFile), null, null
    ),
    if (exercise.type == Exercise.Type.Time) 0 else reps, duration
)
