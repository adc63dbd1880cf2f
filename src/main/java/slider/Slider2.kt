/*
 * Draws and drives a horizontal slider whose thumb sits at a fraction of the value range. Slider
 * clamps the incoming value, builds evenly spaced tick fractions, adds accessibility and focus
 * handling, and measures the width it is given. Horizontal drags become value changes through a
 * remembered drag value, which SyncValueSideEffect keeps in line with the caller's value.
 * SliderLayout turns the fraction into a thumb pixel offset, reports it through
 * onTrackPositionChange, and stacks SliderTicks under SliderThumb. The thumb moves only when the
 * caller feeds a reported value back in as value.
 */
package slider

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt
import theme.AppTheme

/**
 * Runs after each successful composition and writes value, mapped through scaleToOffset, into
 * offsetState when the two differ by more than a thousandth of the range span. For a range of 0..1
 * that threshold is 0.001. The write is skipped when the current offset lies outside trackRange,
 * or when offsetState is not a MutableState, because the safe cast then yields null.
 */
@Composable
private fun SyncValueSideEffect(
    scaleToOffset: (Float) -> Float,
    valueRange: ClosedFloatingPointRange<Float>,
    trackRange: ClosedRange<Float>,
    offsetState: State<Float>,
    value: Float,
) {
    SideEffect {
        val tolerance = (valueRange.endInclusive - valueRange.start) / 1000
        val newOffset = scaleToOffset(value)
        if (abs(newOffset - offsetState.value) > tolerance && offsetState.value in trackRange) {
            @Suppress("UNCHECKED_CAST")
            (offsetState as? MutableState<Float>)?.value = newOffset
        }
    }
}

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SliderColors,
    thumbRadius: Dp,
    trackHeight: Dp,
    onTrackPositionChange: (Offset) -> Unit,
) {
    // Negative steps fail with IllegalArgumentException before anything is remembered.
    require(steps >= 0) { "steps should be >= 0" }
    // Callers read this through .value when they run, so long-lived lambdas call the latest
    // onValueChange.
    val onValueChangeState = rememberUpdatedState(onValueChange)
    // Recomputed only when steps changes. Both ends count as ticks, so steps = 3 gives 0, 0.25,
    // 0.5, 0.75 and 1, while steps = 0 gives no ticks.
    val tickFractions = remember(steps) {
        if (steps == 0) {
            emptyList()
        } else {
            val tickFractions = ArrayList<Float>(steps + 2)
            for (i in 0 until steps + 2) {
                tickFractions.add(i.toFloat() / (steps + 1))
            }
            tickFractions
        }
    }
    // Twice trackPadding, so 20.dp, applied only at the start and top edges.
    val padding = trackPadding * 2
    val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
    BoxWithConstraints(
        modifier
            .padding(start = padding, top = padding)
            .semantics {
                if (!enabled) disabled()
                // Accessibility action: clamps the requested value, snaps it to the nearest step
                // and reports it. With a range of 0..10 and steps = 4 the step size is 2, so 5.3
                // becomes 0 + round(2.65) * 2 = 6.
                setProgress { targetValue ->
                    var newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
                    if (steps > 0) {
                        val stepSize = (valueRange.endInclusive - valueRange.start) / (steps + 1)
                        // Skips snapping for a zero-width range, where dividing by the step size
                        // would give NaN or infinity.
                        if (stepSize > 0f) {
                            newValue = valueRange.start +
                                ((newValue - valueRange.start) / stepSize).roundToInt() * stepSize
                        }
                    }
                    // Returns false when nothing would change. Otherwise the new value is reported
                    // and finished at once, since no drag follows to end it.
                    if (newValue == coerced) {
                        false
                    } else {
                        onValueChangeState.value(newValue)
                        onValueChangeFinished?.invoke()
                        true
                    }
                }
            }
            .progressSemantics(value, valueRange, steps)
            .focusable(enabled, interactionSource)
    ) {
        val widthPx = constraints.maxWidth.toFloat()
        val valueSpan = valueRange.endInclusive - valueRange.start
        // A zero span maps every value to the start instead of dividing by zero. Otherwise, for
        // example, 2.5 in 0..10 gives 0.25.
        val fraction = if (valueSpan == 0f) {
            0f
        } else {
            ((value.coerceIn(valueRange.start, valueRange.endInclusive) - valueRange.start) / valueSpan)
                .coerceIn(0f, 1f)
        }
        // Converts pixels into value units. With a width of 200 px and a span of 1, a 20 px drag
        // adds 0.1. Each delta adds to the last value sent, which follows value when it changes, so
        // deltas that arrive before the next recomposition are not lost.
        val dragValue = remember { mutableStateOf(value) }
        // With identity scaling and the value range as track range, dragValue jumps to value
        // whenever the caller changes it by more than the tolerance.
        SyncValueSideEffect({ it }, valueRange, valueRange, dragValue, value)
        // Drag deltas are clamped to the range but not snapped to steps, and each one is reported
        // at once. A zero width drops the delta instead of dividing by it.
        val draggableState = rememberDraggableState { delta ->
            if (widthPx > 0f) {
                dragValue.value = (dragValue.value + delta / widthPx * valueSpan)
                    .coerceIn(valueRange.start, valueRange.endInclusive)
                onValueChangeState.value(dragValue.value)
            }
        }
        // The track starts at zero and spans the full measured width, so fraction times width is
        // the thumb center in pixels. onValueChangeFinished runs once when a drag stops, not once
        // per delta.
        SliderLayout(
            enabled = enabled,
            value = fraction,
            tickFractions = tickFractions,
            colors = colors,
            modifier = Modifier.draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                enabled = enabled,
                interactionSource = interactionSource,
                onDragStopped = { onValueChangeFinished?.invoke() },
            ),
            thumbRadius = thumbRadius,
            trackHeight = trackHeight,
            trackStart = 0f,
            trackEnd = widthPx,
            totalWidth = widthPx,
            onTrackPositionChange = onTrackPositionChange,
        )
    }
}

@Composable
private fun SliderLayout(
    enabled: Boolean,
    value: Float,
    tickFractions: List<Float>,
    colors: SliderColors,
    modifier: Modifier,
    thumbRadius: Dp,
    trackHeight: Dp,
    trackStart: Float,
    trackEnd: Float,
    totalWidth: Float,
    onTrackPositionChange: (Offset) -> Unit,
) {
    val onTrackPositionChangeState = rememberUpdatedState(onTrackPositionChange)
    Box(modifier = modifier.then(defaultModifier)) {
        val density = LocalDensity.current
        val trackHeightPx = with(density) { trackHeight.toPx() }
        val thumbRadiusPx = with(density) { thumbRadius.toPx() }
        // Left edge of the thumb, kept within the track bounds
        val thumbOffset = (totalWidth * value - thumbRadiusPx)
            .coerceAtLeast(trackStart)
            .coerceAtMost(trackEnd - thumbRadiusPx)
        // Called during composition on each recomposition, with the thumb's left edge as x and
        // half the radius as y. For example, with width 200 and radius 10, fraction 0.5 gives 90,
        // fraction 0 gives -10 raised to 0, and fraction 1 gives 190, which is the upper limit.
        onTrackPositionChangeState.value(Offset(thumbOffset, thumbRadiusPx / 2))
        // The track height in pixels goes in as trackWidth, so it becomes the stroke width of both
        // track lines.
        SliderTicks(
            modifier = Modifier.fillMaxSize(),
            colors = colors,
            enabled = enabled,
            thumbRadius = thumbRadiusPx,
            thumbOffset = thumbOffset,
            activeFraction = value,
            tickFractions = tickFractions,
            trackWidth = trackHeightPx,
        )
        SliderThumb(
            rawOffset = thumbOffset,
            colors = colors,
            enabled = enabled,
            thumbSize = thumbRadius * 2,
        )
    }
}

@Composable
private fun SliderThumb(
    rawOffset: Float,
    colors: SliderColors,
    enabled: Boolean,
    thumbSize: Dp,
) {
    val shape = CircleShape
    // Offset comes before size, so only the x position follows rawOffset, rounded to whole pixels,
    // and the thumb stays at the top of the Box.
    Spacer(
        Modifier
            .offset { IntOffset(rawOffset.roundToInt(), 0) }
            .size(thumbSize)
            .shadow(1.dp, shape)
            .background(colors.thumbColor(enabled).value, shape)
            .border(AppTheme.dimens.borderWidth, AppTheme.colors.borderColor, shape)
    )
}

@Composable
private fun SliderTicks(
    modifier: Modifier,
    colors: SliderColors,
    enabled: Boolean,
    thumbRadius: Float,
    thumbOffset: Float,
    activeFraction: Float,
    tickFractions: List<Float>,
    trackWidth: Float,
) {
    // The brushes are read here in composition because SliderColors methods are composable and
    // cannot run inside the draw lambda.
    val inactiveTrackColor = colors.inactiveTrackColor(enabled)
    val thumbColor = colors.thumbColor(enabled)
    val tickColor = colors.tickColor(enabled)
    Canvas(modifier) {
        val centerY = size.height / 2
        drawLine(
            brush = inactiveTrackColor.value,
            start = Offset(0f, centerY),
            end = Offset(size.width, centerY),
            strokeWidth = trackWidth,
            cap = StrokeCap.Round,
        )
        // Ends at thumbOffset + thumbRadius, the thumb center, so the active color runs under the
        // thumb.
        drawLine(
            brush = thumbColor.value,
            start = Offset(0f, centerY),
            end = Offset(thumbOffset + thumbRadius, centerY),
            strokeWidth = trackWidth,
            cap = StrokeCap.Round,
        )
        // Only ticks to the right of the active fraction are drawn. Each dot's radius is half the
        // track height, so it fits inside the stroke.
        tickFractions.forEach { tick ->
            if (tick > activeFraction) {
                drawCircle(
                    brush = tickColor.value,
                    radius = trackWidth / 2,
                    center = Offset(tick * size.width, centerY),
                )
            }
        }
    }
}

private val trackPadding = 10.dp

private val valueAnimationSpec = tween<Float>(durationMillis = 100)
/**
 * Added after the caller's modifiers, so the layout Box is at least 144.dp wide and at most 48.dp
 * tall.
 */
private val defaultModifier = Modifier.widthIn(min = 144.dp).heightIn(max = 48.dp)
