/*
 * Runs the action only when more than the interval has passed since the last accepted run
 * finished, and drops calls that come sooner.
 */
package app.base

import android.os.SystemClock

class ClickDebouncer(
    private val intervalMillis: Long = 500L
) {
    private var lastActionTime = 0L

    fun debounce(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastActionTime > intervalMillis) {
            action()
            // The time is read again after the action, so a slow action pushes the next allowed
            // run later.
            lastActionTime = SystemClock.elapsedRealtime()
        }
    }
}
