/*
 * Applies each drag delta to the slider: the delta and any pending press offset are added to the
 * raw thumb offset. That offset is clamped to the track bounds and sent to the current
 * value-change callback twice over, as a value in the user's range and as the thumb's point on the
 * track.
 */
package slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

// lambda
class DragDeltaHandler(
    private val rawOffset: MutableState<Float>,
    private val pressOffset: MutableState<Float>,
    private val minPx: Ref.FloatRef,
    private val maxPx: Ref.FloatRef,
    private val onValueChangeState: MutableState<(Float, Offset) -> Unit>,
    private val strokeRadius: Ref.FloatRef,
    private val valueRange: ClosedFloatingPointRange<Float>
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        rawOffset.value = rawOffset.value + delta + pressOffset.value
        // Cleared after use so the press offset is added on only the first delta.
        pressOffset.value = 0f
        // The stored raw offset stays unclamped and only the reported values are clamped; e.g. raw
        // 120 with bounds 0..100 reports offset 100.
        val offsetInTrack = rawOffset.value.coerceIn(minPx.element, maxPx.element)
        onValueChangeState.value.invoke(
            scaleToUserValue(
                minPx = minPx.element,
                maxPx = maxPx.element,
                offset = offsetInTrack,
                userValueRange = valueRange
            ),
            Offset(
                x = rawOffset.value.coerceIn( minPx.element, maxPx.element ),
                y = strokeRadius.element
            )
        )
    }
}
