/*
 * Draws a round-capped line filled with lineBrush along the top of the draw area, then a two-layer
 * dot at widthFraction of the width. On every draw pass it also reports the dot's center through
 * startOffset. strokeWidth and dotSize are given in dp and converted to pixels with the scope's
 * density.
 */
package app.compose.wrappers

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class LineBrushDrawer(
    private val strokeWidth: Float,
    private val lineBrush: Brush,
    private val widthFraction: Float,
    private val startOffset: (Offset) -> Unit,
    private val dotSize: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val strokeWidthPx = strokeWidth.dp.toPx()
            // The line runs along the top edge, offset by half its stroke
            val lineY = strokeWidthPx / 2
            drawLine(
                brush = lineBrush,
                start = Offset(0f, lineY),
                end = Offset(size.width, lineY),
                strokeWidth = strokeWidthPx,
                cap = StrokeCap.Round
            )
            // The dot sits at the given fraction of the width, vertically centered
            val dotCenter = Offset(size.width * widthFraction, center.y)
            // The center is reported before the circles are drawn, so the callback receives it on
            // each draw pass.
            startOffset(dotCenter)
            drawCircle(
                color = Color(0xFFFFFFFF),
                radius = (4.dp.toPx() + dotSize.dp.toPx()) / 2,
                center = dotCenter
            )
            drawCircle(
                color = Color(0xFFF0D8A0),
                radius = dotSize.dp.toPx() / 2,
                center = dotCenter
            )
        }
    }
}
