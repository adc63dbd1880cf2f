package com.fitness.app.domain.timer

import android.os.Handler
import android.os.Looper

/**
 * A countdown in whole seconds on the main looper. Each second the tick listener gets the seconds
 * left; at zero the finish listener runs. pause keeps the seconds left for resume; stop clears them.
 */
class TimerController(
    private val handler: Handler = Handler(Looper.getMainLooper())
) {
    private var tickListener: ((Int) -> Unit)? = null
    private var finishListener: (() -> Unit)? = null
    private var secondsLeft = 0
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            tickListener?.invoke(secondsLeft)
            if (secondsLeft <= 0) {
                running = false
                finishListener?.invoke()
            } else {
                handler.postDelayed(this, 1_000)
            }
        }
    }

    fun setTickListener(listener: (Int) -> Unit) {
        tickListener = listener
    }

    fun setFinishListener(listener: () -> Unit) {
        finishListener = listener
    }

    fun start(seconds: Int) {
        handler.removeCallbacks(tick)
        secondsLeft = seconds
        running = true
        handler.postDelayed(tick, 1_000)
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        running = false
    }

    fun resume() {
        if (running || secondsLeft <= 0) return
        running = true
        handler.postDelayed(tick, 1_000)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        running = false
        secondsLeft = 0
    }

    fun current(): Int = secondsLeft
}
