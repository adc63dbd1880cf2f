/*
 * Draw callback for drawBehind that strokes a full-width horizontal line one stroke width above
 * the bottom edge, with the color given as packed bits.
 */
package app.recipe.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws a 1dp line along the bottom edge of the drawn area. */
class DrawBehindLine(private val colorValue: Long) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidth = with(drawScope) { 1.dp.toPx() }
        // Example: a 48px-high area at density 2 gives a 2px stroke centred at y 46, covering rows
        // 45 to 47.
        val startY = drawScope.size.height - strokeWidth
        val width = drawScope.size.width
        val endY = drawScope.size.height - strokeWidth
        drawScope.drawLine(
            color = Color(colorValue.toULong()),
            start = Offset(0.0f, startY),
            end = Offset(width, endY),
            strokeWidth = strokeWidth,
        )
    }
}
