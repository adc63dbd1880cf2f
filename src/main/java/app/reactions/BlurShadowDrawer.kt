/*
 * Used as a drawBehind callback, this paints a soft shadow around the content. It draws a rounded
 * rectangle the size of the content with an outer blur, so only the halo outside the shape is
 * painted.
 */
package app.reactions

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

// Draws a blurred rounded outline around the content as a soft shadow
internal class BlurShadowDrawer(
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        // The offset is added to both edges, so the rectangle moves 1dp right and down without
        // changing size.
        val padding = with(drawScope) { 1.dp.toPx() }
        val radius = with(drawScope) { 8.dp.toPx() }

        val paint = Paint()
        paint.asFrameworkPaint().apply {
            // OUTER blur paints nothing inside the shape, only an 8dp halo around it.
            maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER)
            this.color = this@BlurShadowDrawer.color.toArgb()
        }

        // At density 2, content of 100x40 px gives a rectangle from (2,2) to (102,42).
        canvas.drawRoundRect(
            left = padding,
            top = padding,
            right = drawScope.size.width + padding,
            bottom = drawScope.size.height + padding,
            radiusX = with(drawScope) { 8.dp.toPx() },
            radiusY = with(drawScope) { 8.dp.toPx() },
            paint = paint,
        )
    }
}
