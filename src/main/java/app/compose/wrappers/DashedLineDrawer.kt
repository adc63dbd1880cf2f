/*
 * Draws a vertical line that starts at the point held in lineStartState, using the stroke style in
 * pathEffectState. All three states are read inside invoke, so each draw uses their latest values.
 */
package app.compose.wrappers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

class DashedLineDrawer(
    private val lineStartState: MutableState<Offset>,
    private val chartSizeState: MutableState<IntSize>,
    private val pathEffectState: MutableState<PathEffect>,
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        // The end keeps the start x and uses the chart height as y; a start of (120, 30) with a
        // height of 400 gives a line from (120, 30) to (120, 400).
        canvas.drawLine(
            start = lineStartState.value,
            end = Offset(lineStartState.value.x, chartSizeState.value.height.toFloat()),
            color = Color(0xFFF45F6E),
            strokeWidth = 4f,
            pathEffect = pathEffectState.value
        )
    }
}
