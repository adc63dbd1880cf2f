package app.compose.components

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path

class ArrowBubbleOutline(
    private val arrowCenterX: Float,
    private val arrowHeight: Float,
    private val arrowWidth: Float,
    private val cornerRadius: Float,
    private val arrowCornerRadius: Float,
) : Shape {
    override fun createOutline_Pq9zytI(
        size: Long,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Size is packed: width in the high 32 bits, height in the low.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val radius = arrowHeight
        val bodyCornerRadius =
            (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)

        // The rounded body starts at y = cornerRadius, leaving the top band for the arrow.
        val body = RoundRect(
            0f,
            cornerRadius,
            width,
            height,
            bodyCornerRadius,
        )
        val path = Path()
        Path.l(path, body)

        val arrowStartX = arrowCenterX - arrowWidth / 2f
        val arrowBounds =
            (arrowWidth.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xFFFFFFFFL)

        val arrowSize = ArrowSize
        val boundsWidth = Float.fromBits((arrowBounds shr 32).toInt())
        val boundsHeight = Float.fromBits((arrowBounds and 0xFFFFFFFFL).toInt())
        // Tip x is the arrow's left edge plus half its width, i.e. arrowCenterX.
        val tipX = boundsWidth / 2f + arrowStartX
        path.a(arrowStartX, boundsHeight)
        val curve = arrowCornerRadius
        // The tip is rounded by a quadratic curve of depth curve, leaving a small flat top rather
        // than a sharp point.
        path.c(tipX - curve, curve)
        path.k(tipX, 0f, tipX + curve, curve)
        path.c(arrowStartX + boundsWidth, boundsHeight)
        path.close()

        return Outline.Generic(path)
    }
}
