package app.fasting.slider

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Angle of [point] around [center] in degrees 0..360, clockwise from 3 o'clock, as drawArc counts.
 */
internal fun angleBetween(center: Offset, point: Offset): Float {
    val degrees = Math.toDegrees(atan2((point.y - center.y).toDouble(), (point.x - center.x).toDouble())).toFloat()
    return degrees.mod(360f)
}

/** Whether [point] lies within [radius] of [center]. */
internal fun isWithinRadius(radius: Float, point: Offset, center: Offset): Boolean =
    hypot(point.x - center.x, point.y - center.y) <= radius

/**
 * Reports each touch-down, then every move of that pointer; a move is consumed when [onDrag] returns true.
 */
internal suspend fun PointerInputScope.detectSliderDragGestures(
    onDragStart: (Offset) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Boolean,
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        onDragStart(down.position)
        drag(down.id) { change ->
            if (onDrag(change, change.positionChange())) change.consume()
        }
    }
}
