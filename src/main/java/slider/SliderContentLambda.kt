/*
 * Composable callable that draws slider ticks from values captured at construction and passes them
 * unchanged to SliderTicks. A new position, range or tick list needs a new instance.
 */
package slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// lambda
internal class SliderContentLambda(
    private val modifier: Modifier,
    private val colors: SliderColors,
    private val enabled: Boolean,
    private val value: Float,
    private val valueRangeStart: Float,
    private val valueRangeEnd: Float,
    private val tickFractions: List<Float>,
    private val trackWidth: Float
) {
    @Composable
    operator fun invoke() {
        SliderTicks(
            modifier = modifier,
            colors = colors,
            enabled = enabled,
            position = value,
            rangeStart = valueRangeStart,
            rangeEnd = valueRangeEnd,
            ticks = tickFractions,
            trackWidth = trackWidth
        )
    }
}
