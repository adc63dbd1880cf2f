package app.compose.components

import Z0.i0_2
import Z0.l0_2
import Z0.u0_2
import O1.d_2
import O1.o_2

class ArrowBubbleOutline(
    private val arrowCenterX: Float,
    private val arrowHeight: Float,
    private val arrowWidth: Float,
    private val cornerRadius: Float,
    private val arrowCornerRadius: Float,
) : u0_2 {
    override fun createOutline_Pq9zytI(
        size: Long,
        layoutDirection: o_2,
        density: d_2,
    ): i0_2 {
        // Size is packed: width in the high 32 bits, height in the low.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val radius = arrowHeight
        val bodyCornerRadius =
            (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)

        // The rounded body starts at y = cornerRadius, leaving the top band for the arrow.
        val body = Y0.h_2.a(
            0f,
            cornerRadius,
            width,
            height,
            bodyCornerRadius,
        )
        val path = Z0.C_2.a()
        l0_2.l(path, body)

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

        return i0_2.a_2(path)
    }
}
