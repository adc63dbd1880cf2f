/*
 * Handles drags on a circular slider. A drag moves the slider only if it starts on the ring and
 * inside the arc that begins at the current rotation and spans sliderStartAngle degrees. The start
 * handler saves the rotation and touch angle in shared states. The drag handler then rotates by
 * the angle moved since that touch, so the start handler must run first.
 */
package app.fasting.slider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.min

class SliderPointerInput(
    private val scope: CoroutineScope,
    private val manualSliderRotation: MutableFloatState,
    private val sliderStartAngle: Float,
    private val thumbRadius: Float,
    private val isAnimationActive: MutableState<Boolean>,
    private val sliderStartAnimation: Animatable<Float, AnimationVector1D>,
    private val initialStart: MutableFloatState,
    private val circleCenter: MutableState<Offset>,
    private val dragStartAngle: MutableFloatState,
    private val startTouchInRange: MutableState<Boolean>
): PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val touchRange: (Offset) -> Unit = { offset: Offset ->

        if (isAnimationActive.value) {
            // A new touch interrupts a running start animation. stop() suspends, so it runs in a
            // launched coroutine.
            scope.launch {
                sliderStartAnimation.stop()
                isAnimationActive.value = false
            }
        }

        initialStart.floatValue = manualSliderRotation.floatValue
        dragStartAngle.floatValue = angleBetween(circleCenter.value, offset)

        val start = manualSliderRotation.floatValue
        val end = sliderStartAngle + start
        val d = dragStartAngle.floatValue
        // The slider arc may wrap past 360 degrees.
        val range = if (end > 360f) {
            (start <= d && d <= 360f) || (0f <= d && d <= end.mod(360f))
        } else {
            // If the arc does not pass 360, the touch must lie between start and end. For example,
            // start 30 and end 120 accept 30 to 120. The branch above covers a wrapping arc: start
            // 300 and end 390 accept 300 to 360 or 0 to 30.
            start <= d && d <= end.mod(360f)
        }
        val circleSize = min(size.height, size.width) / 2f
        val thumbOuter = circleSize - thumbRadius
        val isBetweenCircles = isWithinRadius(circleSize, offset, circleCenter.value)
        val isInThumb = isWithinRadius(thumbOuter, offset, circleCenter.value)
        startTouchInRange.value = isBetweenCircles && !isInThumb && range
        }
        // Returns whether the drag began in range. If it did not, the rotation is left unchanged.
        val onDrag: (PointerInputChange, Offset) -> Boolean = { change, _ ->
        if (startTouchInRange.value) {
            val angle = angleBetween(circleCenter.value, change.position)
            val start = initialStart.floatValue
            // Example: a start rotation of 350 and a 20-degree move give (20 + 350) mod 360 = 10,
            // so the result stays within [0, 360).
            manualSliderRotation.floatValue = (angle - dragStartAngle.floatValue + start).mod(360f)
        }
            startTouchInRange.value
        }
        detectSliderDragGestures(
            onDragStart = touchRange,
            onDrag = onDrag
        )
    }
}
