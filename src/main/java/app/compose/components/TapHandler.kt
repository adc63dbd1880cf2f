/*
 * Handles a tap by turning edgeWidth into pixels against the pointer scope's current width. It
 * then sets tapHandled and calls the left or right callback based on the x position.
 */
package app.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp

// Taps within edgeWidth of the left or right side trigger the matching callback.
class TapHandler(
    private val scope: PointerInputScope,
    private val edgeWidth: Dp,
    private val onLeftTap: () -> Unit,
    private val onRightTap: () -> Unit,
    private val tapHandled: MutableState<Boolean>
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        val width = scope.size.width.toFloat()
        // Capping at half the width keeps the zones apart, e.g. width 300px with edge 200px gives
        // 150px, so x=149 is left and x=151 is right.
        val edgePx = with(scope) { edgeWidth.toPx() }.coerceAtMost(width / 2f)
        // Set for every tap, even a middle tap that calls neither callback.
        tapHandled.value = true
        if (offset.x < edgePx) onLeftTap()
        else if (offset.x > width - edgePx) onRightTap()
    }
}
