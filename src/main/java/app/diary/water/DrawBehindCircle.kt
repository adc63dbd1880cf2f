/*
 * Fills a circle of color centred in the draw area, with a radius of half the larger side; a 40 by
 * 20 area gets radius 20.
 */
package app.diary.water

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawBehindCircle(
    val color: Color,
) : Function1<DrawScope, Unit> {
    override fun invoke(
        drawScope: DrawScope,
    ) {
        val radius = drawScope.size.maxDimension / 2f
        drawScope.drawCircle(color, radius = radius)
    }
}
