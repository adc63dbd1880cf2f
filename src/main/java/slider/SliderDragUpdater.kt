/*
 * Callable that converts the stored raw offset into a value with scaleToOffset and writes it into
 * the shared valueState, skipping changes that are too small.
 */
package slider

import androidx.compose.runtime.MutableState

/**
 * 滑块值更新器
 * 根据偏移换算出的值更新滑块状态
 */
class SliderDragUpdater(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val scaleToOffset: (Float) -> Float,
    private val rawOffset: Float,
    private val valueState: MutableState<Float>,
    private val trackRange: ClosedFloatingPointRange<Float>
) : () -> Unit {

    override fun invoke() {
        // 变化超过取值范围的千分之一且当前值在轨道范围内时才更新
        val valueScale = (valueRange.endInclusive - valueRange.start).div(1000)
        val updatedValue = scaleToOffset(rawOffset)
        // Example: range 0..100 gives a threshold of 0.1, so moving from 50 to 50.05 is skipped
        // but 50.2 is written; the track check uses the current state value.
        if (kotlin.math.abs(updatedValue - valueState.value) > valueScale &&
            valueState.value in trackRange
        ) {
            valueState.value = updatedValue
        }
    }
}
