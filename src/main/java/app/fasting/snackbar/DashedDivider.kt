/*
 * Draws a vertical connector on a Canvas: one ring marker at the top and one at the bottom, joined
 * by a dashed line down the horizontal centre. The rings use separate start and end colours. Every
 * position is derived from the canvas height and the ring radius, so the connector stretches to
 * whatever height the modifier gives it.
 */
package app.fasting.snackbar

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import theme.AppColors

@Composable
fun DashedDivider(modifier: Modifier) {
    val lineColor = AppColors.black.divider
    val circleStart = AppColors.primary.startDot
    val circleEnd = AppColors.primary.endDot

    Canvas(modifier) {
        val strokeWidth = 3.dp.toPx()
        val circleRadius = 4.dp.toPx()
        // Vertical space left for the dashed line between the two ring markers
        val lineLength = size.height - 4 * circleRadius
        // These are the ring centres. Example at 1px per dp with height 100: r=4, lineLength=84,
        // and center.y=50. That gives point1.y=4 and point2.y=96, so the line runs from y=8 to
        // y=92.
        val point1 = Offset(center.x, center.y - circleRadius - lineLength / 2)
        val point2 = Offset(center.x, center.y + circleRadius + lineLength / 2)

        // The dash intervals are raw pixels, 9 on and 3 off, so dashes do not scale with screen
        // density.
        drawLine(
            color = lineColor,
            start = Offset(point1.x, point1.y + circleRadius),
            end = Offset(point2.x, point2.y - circleRadius),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(9f, 3f), 400f),
        )

        drawCircle(
            color = circleStart,
            radius = circleRadius,
            center = point1,
            style = Stroke(width = strokeWidth)
        )
        drawCircle(
            color = circleEnd,
            radius = circleRadius,
            center = point2,
            style = Stroke(width = strokeWidth)
        )
    }
}
