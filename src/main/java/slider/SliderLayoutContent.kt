/*
 * Lays out a slider inside a BoxWithConstraints scope. It converts dp sizes to pixels, places a
 * thumb composable and an image above the track, and hands the track itself to SliderLayout.
 * SliderLayout reports thumb movement through onTrackPositionChange, which writes trackPosition.
 * The thumb offset reads that state, and the image offset is rebuilt from it and from the thumb's
 * measured width. The thumb width starts at 0 and is only set once onSizeChanged reports a size,
 * so until then reverse mode uses 0.
 */
package slider

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import theme.AppTheme

/**
 * 滑块布局内容组件
 * 处理滑块的布局和尺寸计算
 */
class SliderLayoutContent(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val onValueChangeFinished: (() -> Unit)?,
    private val colors: SliderColors,
    private val tickSize: Float,
    private val thumbRadius: Float,
    private val reverse: Boolean,
    private val thumb: @Composable () -> Unit
) {

    @Composable
    fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            // The track width in pixels is the parent's maximum width, and the initial position
            // maps into 0..widthPx.
            val widthPx = constraints.maxWidth.toFloat()
            Box {
                val thumbWidth = remember { mutableStateOf(0f) }
                var iconSizePx = 0f
                var thumbRadiusPx = 0f
                var labelOffsetY = 0
                with(LocalDensity.current) {
                    iconSizePx = AppTheme.dimensions.sliderIconSize.toPx()
                    // The label sits above the track by twice the thumb radius, plus the icon
                    // height, plus 6dp. With thumbRadius 10 at density 2, a 24px icon and a 12px
                    // gap, this gives -40 - 24 - 12 = -76px.
                    labelOffsetY = (-2 * thumbRadius).dp.toPx().toInt() - iconSizePx.toInt() - 6.dp.toPx().toInt()
                    thumbRadiusPx = thumbRadius.dp.toPx()
                }

                // 按当前值在取值范围内的比例换算出初始像素位置
                val initialPosition: State<Float> = remember {
                    // remember has no keys here, so later changes to value or to the width do not
                    // move this starting position.
                    val start = valueRange.start
                    val end = valueRange.endInclusive
                    val span = end - start
                    // A zero-width range maps to 0, and values are clamped. For range 0..100 with
                    // widthPx 400, the value 25 gives 100 and the value 150 gives 400.
                    mutableStateOf(
                        lerp(0f, widthPx, (if (span == 0f) 0f else (value - start) / span).coerceIn(0f, 1f))
                    )
                }

                // Holds the thumb's x position in pixels. It starts at the initial position, and
                // in this file only onTrackPositionChange overwrites it.
                val trackPosition = remember { mutableStateOf(Offset(initialPosition.value, 0f)) }

                // Recomputed whenever the track position or the thumb width changes. In reverse mode it is measured
                // from the thumb's right side, using the measured thumb width.
                val iconOffset = remember(trackPosition.value, thumbWidth.value) {
                    // Example with thumbRadiusPx 20 and track x 100: normal mode gives 20 / 2 +
                    // 100 = 110, and reverse mode with a 60px thumb gives 60 + 100 - 30 = 130.
                    val x = if (reverse) {
                        thumbWidth.value + trackPosition.value.x - thumbRadiusPx * 1.5f
                    } else {
                        thumbRadiusPx / 2 + trackPosition.value.x
                    }
                    mutableStateOf(Offset(x, 0f))
                }

                // The lambda reads trackPosition each time the offset is applied, so thumb
                // movement shifts the thumb without rebuilding the lambda; only labelOffsetY is a
                // key.
                val labelOffset: Density.() -> IntOffset = remember(labelOffsetY) {
                    { IntOffset(trackPosition.value.x.toInt(), labelOffsetY) }
                }
                // Stores the thumb box's measured width, which feeds the reverse-mode image offset
                // above.
                val onThumbSizeChanged: (IntSize) -> Unit = remember {
                    { size -> thumbWidth.value = size.width.toFloat() }
                }
                Box(modifier = Modifier.offset(labelOffset).onSizeChanged(onThumbSizeChanged)) {
                    thumb()
                }

                // Centres the image horizontally on iconOffset by subtracting half the icon size,
                // and keeps its vertical offset at 0.
                val iconOffsetProvider: Density.() -> IntOffset = remember(iconOffset, iconSizePx) {
                    { IntOffset((iconOffset.value.x - iconSizePx / 2).toInt(), 0) }
                }
                Image(
                    painter = painterResource(id = 2131231452),
                    contentDescription = null,
                    modifier = Modifier.offset(iconOffsetProvider)
                )

                // Adapts SliderLayout's two-argument callback to onValueChange and drops the
                // Boolean.
                val onSliderValueChange: (Float, Boolean) -> Unit = remember(onValueChange) {
                    { newValue, _ -> onValueChange(newValue) }
                }
                // The keys reverse and thumbRadiusPx only rebuild this lambda; the position it
                // writes does not depend on either.
                val onTrackPositionChange: (Float) -> Unit = remember(reverse, thumbRadiusPx) {
                    { position -> trackPosition.value = Offset(position, 0f) }
                }

                // SliderLayout receives the original value and range; its position callback is how
                // thumb movement reaches trackPosition.
                SliderLayout(
                    value,
                    onSliderValueChange,
                    modifier,
                    enabled,
                    valueRange,
                    steps,
                    onValueChangeFinished,
                    null,
                    colors,
                    tickSize,
                    thumbRadius,
                    onTrackPositionChange
                )
            }
        }
    }
}
