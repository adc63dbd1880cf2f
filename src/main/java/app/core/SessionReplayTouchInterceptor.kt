/*
 * Intercepts window touch events while replay records, turning them into replay events. Move
 * events accumulate as TouchPoints in the shared replayState, and the first move of a gesture
 * captures its downTime. A down, up or cancel hands the collected moves, that downTime and the
 * event to a TouchEventTask on the background processor, then resets the buffer. Every event is
 * passed on to dispatch, whether or not it was recorded.
 */
package app.core

import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import com.amplitude.android.sessionreplay.SessionReplay
import curtains.DispatchState
import curtains.TouchEventInterceptor

class SessionReplayTouchInterceptor(
    private val replay: SessionReplay
) : TouchEventInterceptor {
    override fun intercept(
        motionEvent: MotionEvent,
        dispatch: (MotionEvent) -> DispatchState
    ): DispatchState = with(replay) {
        if (shouldRecord()) {
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // The buffer and downTime are read and then replaced before submitting, so the
                    // task owns the old list and the next gesture starts empty.
                    val downTime = replayState.downTime
                    val currentTime = System.currentTimeMillis()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // The offset converts uptime-based MotionEvent times to wall-clock time; e.g.
                    // wall 10,000,000 and uptime 50,000 give 9,950,000, so eventTime 49,990 maps
                    // to 9,999,990.
                    val offset = currentTime - uptimeMillis
                    val timestamp = motionEvent.eventTime + offset
                    val touchMoves = replayState.touchMoves
                    replayState.touchMoves = arrayListOf()
                    replayState.downTime = null
                    backgroundProcessor.submit(TouchEventTask(
                        touchMoves = touchMoves,
                        downTime = downTime,
                        replay = replay,
                        motionEvent = motionEvent,
                        eventTime = timestamp
                    ))
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only the first move after a down, up or cancel sets downTime, converted to
                    // wall-clock time in the same way.
                    if (replayState.downTime == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val offset = System.currentTimeMillis() - uptimeMillis
                        replayState.downTime = motionEvent.downTime + offset
                    }
                    // Only pointer 0 is recorded; getRawX(int) exists from API 29 (Q), and older
                    // releases fall back to rawX, which reports the first pointer.
                    val touchPoint = if (motionEvent.pointerCount >= 1) {
                        val x = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            motionEvent.getRawX(0)
                        } else {
                            motionEvent.rawX
                        }.toInt()
                        val y = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            motionEvent.getRawY(0)
                        } else {
                            motionEvent.rawY
                        }.toInt()
                        // The point's time is relative to the gesture start; e.g. eventTime 1,250
                        // with downTime 1,000 gives 250.
                        TouchPoint(
                            motionEvent.eventTime - motionEvent.downTime,
                            x,
                            y
                        )
                    } else {
                        null
                    }
                    if (touchPoint != null) {
                        replayState.touchMoves.add(touchPoint)
                    }
                }
            }
        }

        // Dispatch runs after any recording, for every event.
        dispatch(motionEvent)
    }
}
