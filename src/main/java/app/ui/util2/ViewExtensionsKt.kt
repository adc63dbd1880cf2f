/*
 * Helpers that act on a View's layout state or rate-limit its clicks through
 * DebouncedClickListener and ThrottledClickListener.
 */
package app.ui.util2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import app.base.ClickDebouncer
import kotlin.jvm.internal.Ref

/**
 * Returns null before layout; otherwise draws the view into a bitmap of its size, shifted so the
 * scrolled region starts at the origin.
 */
fun View.toBitmap() = if (isLaidOut) {
    val width = width
    val height = height
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(canvas)
    bitmap
} else null

fun View.getLocationInWindow(): IntArray {
    val actualPosition = IntArray(2)
    getLocationInWindow(actualPosition)
    return actualPosition
}

/**
 * Runs at once if laid out, otherwise just once before the next draw.
 */
inline fun View.runWhenLaidOut(crossinline action: View.() -> Unit) {
    if (isLaidOut) {
        action()
    } else {
        OneShotPreDrawListener.add(this) {
            action()
        }
    }
}

fun View.setDebouncedClickListener(delayInMillis: Long, action: (View) -> Unit) {
    val initialTime = Ref.LongRef()
    // Starting from now means clicks within delayInMillis of setup are ignored.
    initialTime.element = SystemClock.elapsedRealtime()
    setOnClickListener(DebouncedClickListener(initialTime, delayInMillis, action))
}

// The one-argument form uses the same 500 ms window as setThrottledClickListener.
fun View.setDebouncedClickListener(action: (View) -> Unit) = setDebouncedClickListener(500L, action)

fun View.setThrottledClickListener(action: (View) -> Unit) {
    // Each call makes its own 500 ms ClickDebouncer, so separately set-up views throttle
    // independently.
    val throttler = ClickDebouncer(500L)
    setOnClickListener(ThrottledClickListener(throttler, action, this))
}
