/*
 * Steps through a list of voice-over steps on the main looper. An index moves through the list.
 * Each Audio step plays in its own MediaPlayer, and that player's completion listener starts the
 * next step. Each Pause step posts a delayed runnable instead. pause and resume also pause and
 * resume the shared TimerController. If pause cancels a silence that was waiting, resume skips the
 * rest of that silence and goes on with the following step.
 */
package com.fitness.app.presentation.player

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.fitness.app.domain.model.VoiceOverStep
import com.fitness.app.domain.timer.TimerController

/**
 * Plays a voice-over sequence step by step: audio files one after the other, silences in between.
 * A new play drops the sequence still running. Steps without a path are skipped.
 */
class VoiceOverPlayer(
    private val timer: TimerController,
    private val context: Context
) {
    private val handler = Handler(Looper.getMainLooper())
    private var steps: List<VoiceOverStep> = emptyList()
    /**
     * Index of the step that playStep reads next. It moves forward as soon as a step is read, so
     * during a silence it already points past that silence.
     */
    private var next = 0
    private var mediaPlayer: MediaPlayer? = null
    private var paused = false
    /**
     * Set only when pause removed a waiting silence. resume then calls playStep, because there is
     * no player to restart.
     */
    private var pendingPause = false

    private val playNext = Runnable { playStep() }

    fun play(steps: List<VoiceOverStep>) {
        stopCurrent()
        this.steps = steps
        next = 0
        paused = false
        playStep()
    }

    fun pause() {
        paused = true
        timer.pause()
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        // Only a waiting silence is cancelled here. An audio step in progress is held by pausing
        // its player instead.
        if (handler.hasCallbacks(playNext)) {
            handler.removeCallbacks(playNext)
            pendingPause = true
        }
    }

    fun resume() {
        if (!paused) return
        paused = false
        timer.resume()
        val player = mediaPlayer
        when {
            player != null -> player.start()
            pendingPause -> {
                pendingPause = false
                playStep()
            }
        }
    }

    private fun playStep() {
        if (paused) return
        // getOrNull ends the sequence quietly. For example, with 3 steps the fourth call gets null
        // and returns.
        val step = steps.getOrNull(next++) ?: return
        when (step) {
            is VoiceOverStep.Pause -> handler.postDelayed(playNext, step.millis)
            is VoiceOverStep.Audio -> {
                val path = step.path
                if (path == null) {
                    // A step without a path moves straight on to the next step in the same call.
                    playStep()
                    return
                }
                val player = MediaPlayer()
                // Completion frees this player, clears the field and goes on to the next step.
                player.setOnCompletionListener {
                    it.release()
                    mediaPlayer = null
                    playStep()
                }
                mediaPlayer = player
                runCatching {
                    player.setDataSource(context, android.net.Uri.parse(path))
                    player.prepare()
                    player.start()
                }.onFailure {
                    player.release()
                    mediaPlayer = null
                    // This is posted rather than called directly, so after a failed file the next
                    // step runs from the looper.
                    handler.post(playNext)
                }
            }
        }
    }

    private fun stopCurrent() {
        handler.removeCallbacks(playNext)
        pendingPause = false
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
