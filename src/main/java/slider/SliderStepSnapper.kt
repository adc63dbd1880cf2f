/*
 * Set-progress action that clamps a requested value to the range, snaps it to the nearest of
 * evenly spaced ticks when steps is positive, and reports it through the callbacks only when it
 * differs from the current value.
 */
package slider

import androidx.compose.ui.util.lerp

/**
 * 滑块步进捕捉器
 * 处理滑块值的步进捕捉逻辑
 */
class SliderStepSnapper(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val onValueChangeFinished: (() -> Unit)?
) : (Float) -> Boolean {

    override fun invoke(from: Float): Boolean {
        var target = from.coerceIn(valueRange.start, valueRange.endInclusive)
        if (steps > 0) {
            // steps counts the ticks between the ends, so the loop visits tickCount + 1 points,
            // including both ends. For range 0..1 with steps 1 the ticks are 0, 0.5 and 1, and 0.3
            // snaps to 0.5.
            val tickCount = steps + 1
            // 吸附到距离最近的刻度
            var minDistance = Float.MAX_VALUE
            var closestStep = target
            for (index in 0..tickCount) {
                val tick = lerp(
                    valueRange.start,
                    valueRange.endInclusive,
                    index.toFloat() / tickCount
                )
                val distance = tick - target
                // Because the test is <=, a later tick wins ties, so in that example 0.25 snaps to
                // 0.5 rather than 0.
                if (kotlin.math.abs(distance) <= minDistance) {
                    minDistance = kotlin.math.abs(distance)
                    closestStep = tick
                }
            }
            target = closestStep
        }

        // Returns false when nothing changes. Otherwise it passes the new value to onValueChange,
        // calls onValueChangeFinished and returns true.
        return if (target == value) {
            false
        } else {
            onValueChange(target)
            onValueChangeFinished?.invoke()
            true
        }
    }
}
