/*
 * Composable callable that holds a full set of Slider arguments and renders Slider with them when
 * invoked. Every input, including the value, is fixed at construction, so the drawn position
 * changes only when a new instance carries a new value. Changes from the user reach the caller
 * only through onValueChange and onTrackPositionChange.
 */
package slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.MutableInteractionSource

// lambda
internal class SliderOverloadLambda(
    private val value: Float,
    private val onValueChange: (Float, Offset) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val onValueChangeFinished: (() -> Unit)?,
    private val interactionSource: MutableInteractionSource,
    private val colors: SliderColors,
    private val thumbWidth: Float,
    private val thumbHeight: Float,
    private val onTrackPositionChange: (Float) -> Unit
) {
    @Composable
    operator fun invoke() {
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
            interactionSource = interactionSource,
            colors = colors,
            thumbWidth = thumbWidth,
            thumbHeight = thumbHeight,
            onTrackPositionChange = onTrackPositionChange
        )
    }
}
