/*
 * Turns touches on a frame layout into story controls. Taps near the left or right edge move to
 * the previous or next slide, and a long press pauses until the finger lifts. onTouchEvent passes
 * touches to a GestureDetector that calls this view's own listener methods. The longPressed flag
 * links the pause in onLongPress to the resume on the next up or cancel event.
 */
package com.veltelio.uniwell.presentation.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

class StoriesGestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {

    private val gestureDetector = GestureDetector(context, this)
    /**
     * Set by onLongPress and cleared when the resume listener fires.
     */
    private var longPressed = false

    var onNextSlideListener: (() -> Unit)? = null
    var onPrevSlideListener: (() -> Unit)? = null
    var onPauseListener: (() -> Unit)? = null
    var onResumeListener: (() -> Unit)? = null

    /**
     * Returning true lets the detector claim the gesture, so the down event is consumed and the
     * view receives the later events that tap and long-press detection need.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) = Unit

    // Taps on the left or right 30% of the width switch slides
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        // A tap in the middle 40% calls no listener and returns false.
        return when {
            event.x < width * 0.3F -> {
                onPrevSlideListener?.invoke()
                true
            }

            event.x > width * 0.7F -> {
                onNextSlideListener?.invoke()
                true
            }

            else -> false
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        longPressed = true
        onPauseListener?.invoke()
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return when {
            // Releasing after a long press resumes playback
            longPressed && (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) -> {
                onResumeListener?.invoke()
                longPressed = false
                true
            }

            // Other events go to the detector, and FrameLayout's own handling runs only when the
            // detector does not consume them.
            gestureDetector.onTouchEvent(e) -> true
            else -> super.onTouchEvent(e)
        }
    }
}
