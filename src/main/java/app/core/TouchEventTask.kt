/*
 * Runs as a Runnable that turns one down, up or cancel step into replay events and stores them for
 * the current session. If moves were buffered and a downTime exists, it first emits a move batch
 * stamped with that downTime. It then emits a start, end or cancel interaction at pointer 0's raw
 * position, stamped with the wall-clock eventTime. Each event draws its own number from the
 * replay's shared snapshot sequence, so the move batch comes before the interaction.
 */
package app.core

import android.os.Build
import android.view.MotionEvent
import com.amplitude.android.sessionreplay.SessionReplay

class TouchEventTask(
    private val touchMoves: ArrayList<TouchPoint>,
    private val downTime: Long?,
    private val replay: SessionReplay,
    private val motionEvent: MotionEvent,
    private val eventTime: Long
) : Runnable {
    override fun run() {
        val events = mutableListOf<EventElement>()
        if (touchMoves.isNotEmpty() && downTime != null) {
            val downTime = downTime
            // Each event takes a new number; e.g. a sequence at 10 gives the move batch 11 and the
            // interaction 12.
            val sequenceId = replay.snapshotSequence.incrementAndGet()
            events.add(
                IncrementalEvent(
                    EventType.IncrementalSnapshot.value,
                    downTime,
                    PositionBatch(touchMoves, InteractionType.TouchMove.value),
                    sequenceId
                )
            )
        }
        // This number is drawn even when no interaction is added, for example for another action
        // or zero pointers.
        val sequenceId = replay.snapshotSequence.incrementAndGet()
        val touchPhase = when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> TouchPhase.TouchStart
            MotionEvent.ACTION_UP -> TouchPhase.TouchEnd
            MotionEvent.ACTION_CANCEL -> TouchPhase.TouchCancel
            else -> null
        }
        // getRawX(int) and getRawY(int) need API 29; earlier versions use the first pointer's rawX
        // and rawY.
        if (touchPhase != null && motionEvent.pointerCount >= 1) {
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
            events.add(
                InteractionEvent(
                    EventType.IncrementalSnapshot.value,
                    eventTime,
                    MouseInteractionData(
                        touchPhase.value,
                        x,
                        y,
                        InteractionType.MouseInteraction.value,
                        SourceType.Touch.value
                    ),
                    sequenceId
                )
            )
        }
        // Nothing is stored when neither event was built.
        if (events.isNotEmpty()) {
            replay.storeEventsForSession(events, replay.sessionId)
        }
    }
}
