/*
 * Paints a half-transparent fill of the given colour over the whole canvas, then erases a centred
 * rounded square whose side is 90% of the canvas width. It also writes that side length, in dp,
 * into the shared state on every draw.
 */
package app.camera

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Dims the preview and cuts a rounded square capture area out of its centre
class CameraAreaDrawer(
    val color: Long,
    val cameraAreaSize: MutableState<Dp>
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope): Unit {
        // The Long goes through toULong into Color's raw constructor, so it must hold Compose's
        // packed colour value, not an ARGB int.
        val colors = color

        val sizes = cameraAreaSize

        with(drawScope) {
            val cornerRadius = 18.dp.toPx()

            drawRect(
                color = Color(colors.toULong()).copy(alpha = 0.5f),
            )

            val cropSize = size.width * 0.9f

            // Written on each draw pass, so readers of this state see the latest width; e.g. a
            // 1080 px wide canvas gives a 972 px side.
            sizes.value = cropSize.toDp()

            // This is the whole horizontal leftover and is halved at topLeft, whereas topOffset is
            // halved here; e.g. 1000×2000 px gives side 900, x 50, y 550.
            val leftOffset = size.width - cropSize
            val topOffset = (size.height - cropSize) / 2f

            // BlendMode.Clear zeroes the pixels under the shape, so the transparent colour only
            // supplies the shape to erase.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(x = leftOffset / 2f, y = topOffset),
                size = Size(cropSize, cropSize),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                blendMode = BlendMode.Clear,
            )

        }
    }

}
