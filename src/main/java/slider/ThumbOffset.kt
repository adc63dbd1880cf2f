/*
 * Offset provider that uses xOffset unchanged as pixels and converts yOffset from dp, keeping a
 * quarter of it.
 */
package slider

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * 滑块拇指偏移计算器
 * 计算拇指在布局中的偏移位置
 */
class ThumbOffset(
    private val xOffset: Float,
    private val yOffset: Float
) : (Density) -> IntOffset {

    override fun invoke(scope: Density): IntOffset {
        return with(scope) {
            // For example, a yOffset of 8 at density 2 gives 16px / 4 = 4px.
            IntOffset(xOffset.toInt(), (yOffset.dp.toPx() / 4).toInt())
        }
    }
}
