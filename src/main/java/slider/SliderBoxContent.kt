/*
 * Composes a horizontal slider in a BoxWithConstraints scope. It derives the thumb's pixel bounds
 * and caches the thumb position, the drag offset, a SliderDraggableState and a ValueToOffset
 * mapper in the composer. It builds tap and drag modifiers and passes their m result, with the
 * value's fraction, to SliderTrackAndThumb. The bounds sit in FloatRef cells that the handler
 * objects hold directly. The drag state and mapper are rebuilt when the bounds or valueRange flag
 * a change, and the gesture-end action goes through rememberUpdatedState.
 */
package slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import kotlin.Unit
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.util.lerp
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.Orientation

/**
 * Of the constructor values, sizeState reaches only DragDeltaHandler, onValueChangeFinished only
 * GestureEndAction and onValueChange only SliderTrackAndThumb.
 */
class SliderBoxContent(
    val valueRange: kotlin.ranges.ClosedFloatingPointRange<Float>,
    val value: Float,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val steps: List<Float>,
    val colors: SliderColors,
    val trackHeight: Float,
    val thumbSize: Float,
    val onValueChange: (Offset) -> Unit,
    val sizeState: MutableState<*>,
    val onValueChangeFinished: () -> Unit,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip the content when the scope is unchanged and the composer allows skipping
        val dirty =
            if ((changed and 0xe) == 0) changed or (if (composer.M(scope)) 4 else 2) else changed
        // Worked case: with changed 0x10 and M(scope) false, dirty becomes 0x12, and 0x12 and 0x5b
        // is 18, so the body is skipped when i() is also true; with changed 0, dirty is 2 or 4 and
        // the body runs.
        if ((dirty and 0x5b) == 18 && composer.i()) {
            composer.G()
        } else {
            val isRtl =
                composer.t(LocalLayoutDirection) ==
                    LayoutDirection.Rtl
            val trackWidthPx = scope.b()
            val trackHeightPx =
                Constraints.h(trackWidthPx).toFloat()
            // These are FloatRef cells because DragDeltaHandler, ValueToOffset and
            // GestureEndAction receive the cells themselves, not copies of the floats.
            val thumbWidthPx = kotlin.jvm.internal.Ref.FloatRef()
            val trackMaxOffsetPx = kotlin.jvm.internal.Ref.FloatRef()
            val thumbHalfWidth = kotlin.jvm.internal.Ref.FloatRef()
            val density =
                composer.t(LocalDensity) as
                    Density
            // Upper thumb bound is trackHeightPx less density.G0(ThumbWidth), floored at zero, so
            // 300 and 20 give 280 and any G0 result above 300 gives 0.
            thumbWidthPx.element =
                kotlin.math.max(trackHeightPx - density.G0(ThumbWidth), 0.0f)
            // Because thumbWidthPx is never negative after the floor above, this minimum is always
            // 0, so positions run from 0 up to thumbWidthPx.
            trackMaxOffsetPx.element =
                kotlin.math.min(
                    0.0f,
                    thumbWidthPx.element,
                )
            thumbHalfWidth.element = density.G0(thumbSize) / 2
            // Marker the composer returns for a slot that holds no remembered value yet
            val empty = Composer.Empty
            // The coroutine scope is created only when the cached value is the empty marker, then
            // stored with q so later invocations reuse one wrapper; its coroutineScope becomes
            // uiScope for GestureEndAction.
            var cachedScope = composer.y()
            if (cachedScope == empty) {
                cachedScope =
                    CompositionScopedCoroutineScopeCanceller(
                        createCompositionCoroutineScope(
                            kotlin.coroutines.EmptyCoroutineContext,
                            composer,
                        ),
                    )
                composer.q(cachedScope)
            }
            val uiScope = (cachedScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
            composer.N(903645735)
            var cachedPosition = composer.y()
            // Initial thumb position, computed only when nothing is cached, so later changes of
            // value do not re-enter this branch: range 0..10, value 2.5 and bounds 0..280 give
            // fraction 0.25 and position 70.
            if (cachedPosition == empty) {
                val sliderRange =
                    valueRange.start
                val sliderRangeDiff =
                    valueRange.endInclusive -
                        sliderRange
                // A zero-width range yields fraction 0 instead of dividing by zero; values outside
                // the range are clamped to 0..1 in the lerp below.
                val sliderFraction =
                    if (sliderRangeDiff == 0.0f) {
                        0.0f
                    } else {
                        (value - sliderRange) / sliderRangeDiff
                    }
                cachedPosition =
                    mutableStateOf(
                        lerp(
                            trackMaxOffsetPx.element,
                            thumbWidthPx.element,
                            sliderFraction.coerceIn(0.0f, 1.0f),
                        ),
                    )
                composer.q(cachedPosition)
            }
            val thumbPositionInPx = cachedPosition as MutableState<Float>
            composer.H()
            composer.N(903648149)
            var cachedOffset = composer.y()
            // Drag offset starts at 0 and is shared with DragDeltaHandler and, as its
            // progressState, with SliderTapComposed.
            if (cachedOffset == empty) {
                cachedOffset =
                    mutableStateOf(0.0f)
                composer.q(cachedOffset)
            }
            val dragOffsetState = cachedOffset as MutableState<Float>
            composer.H()
            composer.N(903650589)
            // All three flags are evaluated, since Kotlin's or on Booleans does not short-circuit;
            // if any is true, or nothing is cached yet, a new SliderDraggableState replaces the
            // cached one.
            val dragStateInvalid =
                composer.b(trackMaxOffsetPx.element) or composer.b(thumbWidthPx.element) or composer.M(valueRange)
            var cachedDragState = composer.y()
            if (dragStateInvalid || cachedDragState == empty) {
                cachedDragState =
                    SliderDraggableState(
                        DragDeltaHandler(
                            thumbPositionInPx,
                            dragOffsetState,
                            trackMaxOffsetPx,
                            thumbWidthPx,
                            sizeState,
                            thumbHalfWidth,
                            valueRange,
                        ),
                    )
                composer.q(cachedDragState)
            }
            val dragState = cachedDragState as SliderDraggableState
            composer.H()
            composer.N(903666757)
            // Same three flags in another order; when any is set, a new ValueToOffset is built
            // from valueRange and the two bound cells.
            val onDeltaInvalid =
                composer.M(valueRange) or composer.b(trackMaxOffsetPx.element) or composer.b(thumbWidthPx.element)
            var cachedOnDelta = composer.y()
            if (onDeltaInvalid || cachedOnDelta == empty) {
                cachedOnDelta = ValueToOffset(valueRange, trackMaxOffsetPx, thumbWidthPx)
                composer.q(cachedOnDelta)
            }
            val onDelta = cachedOnDelta as kotlin.reflect.KFunction<*>
            composer.H()
            ValueCorrectionEffect(
                onDelta as (Float) -> Float,
                valueRange,
                kotlin.ranges.ClosedFloatRange(trackMaxOffsetPx.element, thumbWidthPx.element),
                thumbPositionInPx,
                value,
                composer,
                3072,
            )
            // rememberUpdatedState returns a state whose value becomes the newest GestureEndAction
            // on every invocation, so the cached DragStoppedHandler built from it reaches the
            // latest action.
            val newDragOffset =
                rememberUpdatedState(
                    GestureEndAction(
                        thumbPositionInPx,
                        steps,
                        trackMaxOffsetPx,
                        thumbWidthPx,
                        uiScope,
                        dragState,
                        onValueChangeFinished,
                    ),
                    composer,
                )
            // Arguments map positionally onto SliderTapComposed: trackHeightPx becomes thumbWidth,
            // isRtl becomes interactive, dragOffsetState becomes progressState, thumbPositionInPx
            // becomes dragOffsetState and newDragOffset becomes gestureEndState.
            val tapModifier =
                composed(
                    Modifier,
                    NoInspectorInfo,
                    SliderTapComposed(
                        enabled,
                        dragState,
                        interactionSource,
                        trackHeightPx,
                        isRtl,
                        dragOffsetState,
                        thumbPositionInPx,
                        newDragOffset,
                    ),
                )
            val isDragging: Boolean = dragState.isDragging.value
            composer.N(903705357)
            // The stop handler is rebuilt only when the M result for newDragOffset is true or
            // nothing is cached; otherwise the stored DragStoppedHandler is reused.
            val dragStoppedInvalid = composer.M(newDragOffset)
            var cachedDragStopped = composer.y()
            if (dragStoppedInvalid || cachedDragStopped == empty) {
                cachedDragStopped = DragStoppedHandler(newDragOffset)
                composer.q(cachedDragStopped)
            }
            val onDragStopped = cachedDragStopped as DragStoppedHandler
            composer.H()
            val dragModifier =
                draggable(
                    Modifier,
                    dragState,
                    Orientation.Horizontal,
                    enabled,
                    interactionSource,
                    isDragging,
                    onDragStopped,
                    isRtl,
                    32,
                )
            // Clamp value into the range first: range 0..10 with value 12 gives 10, which scales
            // to 1.0 below; a zero-width range gives 0.
            val fraction =
                (
                    value).coerceIn(
                    valueRange.start,
                    valueRange.endInclusive,
                )
            val tmpStart =
                valueRange.start
            val tmpWidth = valueRange.endInclusive - tmpStart
            val scaledFraction =
                (
                    if (tmpWidth == 0.0f) 0.0f else (fraction - tmpStart) / tmpWidth).coerceIn(
                    0.0f,
                    1.0f,
                )
            val newThumbWidth = tapModifier.m(dragModifier)
            // The track and thumb receive the fraction derived from value, not thumbPositionInPx,
            // together with both pixel bounds and trackHeightPx.
            SliderTrackAndThumb(
                enabled,
                scaledFraction,
                steps,
                colors,
                newThumbWidth,
                trackHeight,
                thumbSize,
                trackMaxOffsetPx.element,
                thumbWidthPx.element,
                trackHeightPx,
                onValueChange,
                composer,
                512,
                0,
            )
        }
    }
}
