/*
 * Builds a speech-bubble outline: a rounded body with a small arrow pointing up from its top edge,
 * both added to one path. The body starts cornerRadius below the top and uses arrowHeight as its
 * corner radius. The arrow is arrowWidth wide and centred on arrowCenterX; it rises from the
 * body's top edge to y = 0, and its tip is rounded by a quadratic curve.
 */
package app.compose.components

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

class ArrowBubbleOutline(
    private val arrowCenterX: Float,
    private val arrowHeight: Float,
    private val arrowWidth: Float,
    private val cornerRadius: Float,
    private val arrowCornerRadius: Float,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val width = size.width
        val height = size.height
        val radius = arrowHeight
        val bodyCornerRadius = CornerRadius(radius, radius)

        val body = RoundRect(
            0f,
            cornerRadius,
            width,
            height,
            bodyCornerRadius,
        )
        val path = Path()
        path.addRoundRect(body)

        val arrowStartX = arrowCenterX - arrowWidth / 2f
        val arrowBounds = Size(arrowWidth, cornerRadius)

        val arrowSize = ArrowSize
        val boundsWidth = arrowBounds.width
        val boundsHeight = arrowBounds.height
        val tipX = boundsWidth / 2f + arrowStartX
        // Example: arrowCenterX 100, arrowWidth 20, cornerRadius 8 and arrowCornerRadius 2 give a
        // base from (90, 8) to (110, 8). The sides rise to (98, 2) and (102, 2), joined by a curve
        // with control point (100, 0).
        path.moveTo(arrowStartX, boundsHeight)
        val curve = arrowCornerRadius
        path.lineTo(tipX - curve, curve)
        path.quadraticTo(tipX, 0f, tipX + curve, curve)
        path.lineTo(arrowStartX + boundsWidth, boundsHeight)
        path.close()

        return Outline.Generic(path)
    }
}
