/*
 * Forwards the media controller's state to three callbacks: position and duration go to
 * progressListener, a PlaybackState goes to playbackStateListener, and the raw playback state int
 * goes to indexListener. Construction registers the tracker on the controller and pushes one round
 * of all three values. While audio plays, a PositionPollRunnable shares this tracker's main-looper
 * handler and reposts itself on it, and onIsPlayingChanged starts or stops that loop. Call release
 * to stop polling and detach.
 */
package app.module

import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import app.callbacks2.UiActionCallback
import app.home.learn.LearnFunctionHandler
import app.learn2.GaldaRa
import learn.dao.ScreenActionHandler
import lesson.state.PlaybackState
import logging.ErrorLogger

/**
 * Listens to the player events of the media controller and polls the current playback
 * position while audio is playing.
 */
internal class AudioPlaybackTracker(
    val mediaController: MediaController,
    private val playbackStateListener: UiActionCallback,
    private val progressListener: LearnFunctionHandler,
    private val indexListener: ScreenActionHandler
) : Player.Listener {

    /**
     * The runnable keeps a reference to this tracker and reuses its handler, so clearing the
     * handler's messages also ends the polling loop.
     */
    private val positionRunnable = PositionPollRunnable(this)
    internal val handler = Handler(Looper.getMainLooper())

    init {
        mediaController.addListener(this)
        handler.removeCallbacksAndMessages(null)
        // A delay of 0 sends the first position update on the next main-looper pass when playback
        // is already running at construction.
        if (mediaController.isPlaying) handler.postDelayed(positionRunnable, 0)
        updatePosition()
        updatePlayingState()
        indexListener(mediaController.playbackState)
    }

    /**
     * Stops the position polling and detaches from the controller.
     */
    fun release() {
        // Removing posts first means no poll fires after release, and detaching stops
        // onIsPlayingChanged from starting polling again.
        handler.removeCallbacksAndMessages(null)
        mediaController.removeListener(this)
    }

    /**
     * Loads the lesson audio into the controller at [startPosition] with the given speed; without
     * an audio url nothing is loaded.
     */
    fun setMedia(
        timings: List<GaldaRa.AudioTimings>,
        audioUrl: String?,
        startPosition: Long,
        playWhenReady: Boolean,
        speed: Float
    ) {
        if (audioUrl == null) return
        mediaController.setMediaItem(MediaItem.fromUri(audioUrl), startPosition)
        mediaController.setPlaybackSpeed(speed)
        mediaController.prepare()
        mediaController.playWhenReady = playWhenReady
    }

    override fun onPlayerError(error: PlaybackException) {
        ErrorLogger.log(error)
    }

    fun updatePlayingState() {
        playbackStateListener(
            when {
                // The ended and idle states count as NOT_PLAYING even if playWhenReady is true.
                // For example, a finished track with playWhenReady true reports NOT_PLAYING, while
                // a buffering track with playWhenReady true reports PLAYING.
                mediaController.playbackState == Player.STATE_ENDED || mediaController.playbackState == Player.STATE_IDLE -> PlaybackState.NOT_PLAYING
                mediaController.playWhenReady -> PlaybackState.PLAYING
                else -> PlaybackState.NOT_PLAYING
            }
        )
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        updatePosition()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val mediaItem = mediaController.currentMediaItem
        // With no current media item, state changes reach neither indexListener nor the position
        // update.
        mediaItem?.let {
            indexListener(playbackState)
            updatePosition()
        }
    }

    internal fun updatePosition() {
        val duration = mediaController.duration
        // Media3 reports an unknown duration as a negative constant, so clamping to it makes the
        // position negative too, and the check below then skips the callback.
        val position = mediaController.currentPosition.coerceAtMost(duration)
        if (duration >= 0 && position >= 0) progressListener(position, duration)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        updatePlayingState()
        // Clearing before reposting keeps this handler to at most one polling chain.
        handler.removeCallbacksAndMessages(null)
        // Starting playback polls right away; stopping it sends one final position instead.
        if (isPlaying) handler.postDelayed(positionRunnable, 0)
        else updatePosition()
    }
}
