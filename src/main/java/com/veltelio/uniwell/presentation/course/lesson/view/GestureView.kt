/*
 * Turns touches into lesson navigation through a GestureDetector that uses this view as its
 * listener. Taps near the left or right edge and horizontal flings fire the previous or next slide
 * callbacks. A tap over a letter card in the parent's lessonProgressFlow reports that card's
 * letter instead. Unset callbacks are skipped.
 */
package com.veltelio.uniwell.presentation.course.lesson.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.helper.widget.Flow
import com.veltelio.uniwell.R
import kotlin.math.abs
import letter.view.LetterCardView

class GestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), GestureDetector.OnGestureListener {

    var onNextSlideListener: (() -> Unit)? = null
    var onPrevSlideListener: (() -> Unit)? = null
    var onAvailableLetterCardListener: ((Char) -> Unit)? = null

    private val gestureDetector = GestureDetector(context, this)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    /**
     * Finds lessonProgressFlow in the parent. If the tap lies inside its visible bounds, the
     * result is the first referenced LetterCardView whose visible rect holds the tap. A card that
     * findViewById cannot find leaves an empty rect, so it never matches.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        val view: LetterCardView? = if (parent is ViewGroup) {
            with(parent as ViewGroup) {
                val flow: Flow? = findViewById(R.id.lessonProgressFlow)
                if (flow != null) {
                    val bounds = Rect()
                    flow.getGlobalVisibleRect(bounds)
                    // Both rects use getGlobalVisibleRect, so the tap is moved from this view's
                    // local coordinates into the same window coordinates before testing.
                    val origin = IntArray(2)
                    this@GestureView.getLocationInWindow(origin)
                    val tapX = (origin[0] + event.x).toInt()
                    val tapY = (origin[1] + event.y).toInt()
                    if (bounds.contains(tapX, tapY)) {
                        flow.referencedIds.map { findViewById<LetterCardView>(it) }
                            .firstOrNull {
                                val tmp = Rect()
                                it?.getGlobalVisibleRect(tmp)
                                tmp.contains(tapX, tapY)
                            }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        } else {
            null
        }
        // A card hit wins over edge taps, and it consumes the tap even when its letter is null. On
        // a 1000 px wide view, x below 300 goes back, x above 700 goes forward, and the middle
        // returns false.
        if (view != null) {
            view.letter?.let { onAvailableLetterCardListener?.invoke(it) }
        } else if (event.x < width * 0.3f) {
            onPrevSlideListener?.invoke()
        } else if (event.x > width * 0.7f) {
            onNextSlideListener?.invoke()
        } else {
            return false
        }
        return true
    }

    /**
     * Returning true on the down event keeps this view receiving the rest of the gesture, so taps
     * and flings can be detected.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 == null) return false
        // Thresholds are raw pixels. For example, a 150 px leftward drag with 100 px vertical
        // drift at 300 px/s counts as next. Vertical drift above 250 px, or a speed under 200
        // px/s, is ignored.
        if (abs(e1.y - e2.y) > 250) return false // Not horizontal
        if (abs(velocityX) < 200) return false   // Slow swipe
        if (e1.x - e2.x > 120) {
            onNextSlideListener?.invoke()
        } else if (e2.x - e1.x > 120) {
            onPrevSlideListener?.invoke()
        } else {
            return false
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) = false

    override fun onShowPress(e: MotionEvent) {}
}
