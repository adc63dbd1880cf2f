package slider

import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.util.lerp
import kotlin.math.abs

// Helpers of the slider pieces: mapping between the pixel track and the value range (callers: DragDeltaHandler,
// ScaleToOffsetFunction), the snap to the nearest tick.
// A position outside its range lands on the nearer end; an empty range maps to the start.
private fun scale(fromStart: Float, fromEnd: Float, position: Float, toStart: Float, toEnd: Float): Float {
    val fraction = if (fromEnd == fromStart) 0f else ((position - fromStart) / (fromEnd - fromStart)).coerceIn(0f, 1f)
    return lerp(toStart, toEnd, fraction)
}

internal fun scaleToUserValue(minPx: Float, maxPx: Float, offset: Float, userValueRange: ClosedFloatingPointRange<Float>): Float =
    scale(minPx, maxPx, offset, userValueRange.start, userValueRange.endInclusive)

internal fun scaleToOffset(userValueRange: ClosedFloatingPointRange<Float>, minPx: Float, maxPx: Float, userValue: Float): Float =
    scale(userValueRange.start, userValueRange.endInclusive, userValue, minPx, maxPx)

// The snap animation to the nearest tick (caller: AnimateToTargetSuspend).
internal val TickAnimationSpec = TweenSpec<Float>(durationMillis = 100)

// The tick fraction nearest to the pixel offset, or null when there are no ticks (caller: SnapToTickHandler).
internal fun calculateFractionToSnap(current: Float, tickFractions: List<Float>, minPx: Float, maxPx: Float): Float? =
    tickFractions.minByOrNull { abs(lerp(minPx, maxPx, it) - current) }
