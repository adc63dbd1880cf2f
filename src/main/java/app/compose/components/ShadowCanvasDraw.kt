/*
 * Draw lambda used by ShadowCanvas that makes two DrawScope.I calls. The first passes edgeMargin
 * with the full canvas size. The second passes shadowSpread with a size derived from the canvas
 * width times arrowSize.
 */
package app.compose.components

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size

class ShadowCanvasDraw(
    private val arrowSize: Float,
    private val arrowOffset: Int,
    private val edgeMargin: Long,
    private val shadowSpread: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val cornerRadius: Long
        // arrowOffset is compared as a StrokeCap value. Only when it equals 1 (Round) is the
        // corner radius nonzero, with the same float packed into both 32-bit halves so the x and y
        // radii match.
        if (androidx.compose.ui.graphics.StrokeCap.equals_impl0(arrowOffset, 1)) {
            val radius = drawScope.G0(16f)
            cornerRadius = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)
        } else {
            cornerRadius = 0L
        }
        val size = drawScope.getSize_NH_jbRc()
        DrawScope.I(drawScope, edgeMargin, 0L, size, cornerRadius, null, 240)
        val size2 = drawScope.getSize_NH_jbRc()
        val width = Float.fromBits((drawScope.getSize_NH_jbRc() shr 32).toInt())
        val partialSize = Size.b(width * arrowSize, 0f, 2, size2)
        DrawScope.I(
            drawScope,
            shadowSpread,
            0L,
            partialSize,
            cornerRadius,
            null,
            240,
        )
    }
}
