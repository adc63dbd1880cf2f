/*
 * Public slider entry point that measures the available space with BoxWithConstraints and passes
 * every argument to SliderLayoutContent, which builds the thumb, the image and the track inside
 * that scope.
 */
package slider

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 滑块主组件
 * 提供滑块的入口方法
 */
@Composable
fun Slider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    reverse: Boolean,
    onValueChangeFinished: (() -> Unit)? = null,
    tickSize: Float,
    thumbRadius: Float,
    colors: SliderColors,
    thumb: @Composable () -> Unit
) {
    BoxWithConstraints {
        // Arguments are passed by position in SliderLayoutContent's constructor order, not this
        // function's order: modifier is third, and reverse and thumb come last.
        SliderLayoutContent(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            steps,
            onValueChangeFinished,
            colors,
            tickSize,
            thumbRadius,
            reverse,
            thumb
        ).invoke(this)
    }
}
