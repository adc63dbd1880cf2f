/*
 * Turns touches on a story into slide commands: a tap in the left or right 30% goes back or
 * forward, and a long press pauses until the finger lifts. Raw touches go to a GestureDetector
 * that calls back into this view, and the isLongPressed flag links onLongPress to the later up or
 * cancel seen in onTouchEvent. Each action reaches its caller only through the nullable lambda
 * fields, so an unset one does nothing.
 */
package com.veltelio.uniwell.presentation.feed.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

class FeedStoryGestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), GestureDetector.OnGestureListener {

    var onNextSlideListener: (() -> Unit)? = null
    var onPrevSlideListener: (() -> Unit)? = null
    var onPauseListener: (() -> Unit)? = null
    var onResumeListener: (() -> Unit)? = null

    private val gestureDetector = GestureDetector(context, this)
    private var isLongPressed = false

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true for the down event lets the detector claim the gesture, so this view
        // receives the rest of it and can detect taps and long presses.
        return true
    }

    override fun onShowPress(e: MotionEvent) = Unit
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return when {
            // On a 1000 px wide view, a tap at x = 250 goes to the previous slide and x = 800 to
            // the next. At x = 500 the tap is not handled and falls through to super.onTouchEvent.
            event.x < width * 0.3f -> {
                onPrevSlideListener?.invoke()
                true
            }
            event.x > width * 0.7f -> {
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
        isLongPressed = true
        onPauseListener?.invoke()
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent,
        velocityX: Float, velocityY: Float
    ): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The release or cancel ending a long press resumes playback and is consumed here, so it
        // is never also read as a tap.
        return if (isLongPressed &&
            (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)
        ) {
            onResumeListener?.invoke()
            isLongPressed = false
            true
        } else gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

}
