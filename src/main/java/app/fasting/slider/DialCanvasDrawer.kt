/*
 * Draws a circular dial into a DrawScope in a fixed order: a full background circle, an inner disc
 * inset by the stroke width, a square bitmap inset a further 6dp on each side, and, when a hand
 * painter is given, that painter inset by the stroke plus the dial's inner padding. Later layers
 * paint over earlier ones, so this order decides what stays visible. As a Function1 of DrawScope,
 * an instance can be passed wherever a draw lambda is expected. All geometry is read from the
 * scope's current size on each call.
 */
package app.fasting.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

public class DialCanvasDrawer(
    private val backgroundColor: Color,
    private val imageBitmap: ImageBitmap,
    private val strokeWidth: Float,
    private val dialParams: FastingEatingTimeDialParams,
    private val handPainter: Painter?,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // With no radius or center given, the circle uses half the smaller side as its radius
            // and sits at the scope's center.
            drawCircle(color = backgroundColor)
            // Only the width is used, so the image stays square. Example: width 300px, stroke
            // 20px, density 2 (6dp = 12px) gives 300 - 40 - 24 = 236px.
            val backgroundImageSize = size.width - strokeWidth * 2 - 6.dp.toPx() * 2
            // Sizes are truncated to Int before centering. In the same example, (300 - 236) / 2 =
            // 32px on each axis.
            val backgroundImageOffset =
                (((drawScope.size.width.toInt() - backgroundImageSize.toInt()) / 2f).roundToInt() to
                    ((drawScope.size.height.toInt() - backgroundImageSize.toInt()) / 2f).roundToInt())
            // Inner disc bounded by the stroke
            drawCircle(
                color = dialParams.circleColor,
                radius = (size.width - strokeWidth * 2) / 2,
            )
            // The bitmap is scaled into the square destination, whatever its own pixel size.
            drawImage(
                image = imageBitmap,
                
                dstOffset = IntOffset(backgroundImageOffset.first, backgroundImageOffset.second),
                dstSize = IntSize(backgroundImageSize.toInt(), backgroundImageSize.toInt()),
            )

            // Copying the property into a local allows the null check to smart-cast it.
            val imagePainter = handPainter
            if (imagePainter != null) {
                val dialPadding = dialParams.innerLinePadding
                val translationOffset =
                    Offset(
                        x = dialPadding.dp.toPx() + strokeWidth,
                        y = dialPadding.dp.toPx() + strokeWidth,
                    )
                // Shift the origin inside the stroke and padding, then draw the painter there
                translate(translationOffset.x, translationOffset.y) {
                    // The size comes from the smaller side, so the painter stays square. Example:
                    // side 300px, stroke 20px, padding 10dp at density 2 gives 300 - 40 - 40 =
                    // 220px. Since the origin moved by 40px, the painter spans 40 to 260px and
                    // stays centered.
                    val dialPainterSize = Size(
                        width = drawScope.size.minDimension - strokeWidth * 2 - dialPadding.dp.toPx() * 2,
                        height = drawScope.size.minDimension - strokeWidth * 2 - dialPadding.dp.toPx() * 2,
                    )
                    imagePainter.draw(
                        size = dialPainterSize,
                        alpha = 1f,
                        colorFilter = null,
                    )
                }
            }
        }
    }
}
