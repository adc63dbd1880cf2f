/*
 * Draws the popup bubble as a Surface shaped by ArrowBubbleOutline and filled with
 * backgroundColor; its width is capped and any tap dismisses the popup. The arrow's x comes from
 * arrowState, which the position provider writes during placement. Reading it here makes the
 * surface recompose and reshape once the popup has been positioned. arrowOffset becomes the
 * outline's body corner radius, cornerRadius its arrow width, and elevation the height of the
 * arrow band.
 */
package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class PopupSurfaceContent(
    private val modifier: Modifier,
    private val arrowWidth: Dp,
    private val onDismiss: () -> Unit,
    private val backgroundColor: Color,
    private val arrowState: MutableFloatState,
    private val arrowOffset: Dp,
    private val cornerRadius: Float,
    private val elevation: Float,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val density = LocalDensity.current
        val arrowCenterX = arrowState.floatValue
        val arrowHeight = with(density) { arrowOffset.toPx() }
        val curveOffset = with(density) { ArrowCurveOffset.dp.toPx() }
        val bubbleShape = ArrowBubbleOutline(
            arrowCenterX = arrowCenterX,
            arrowHeight = arrowHeight,
            arrowWidth = cornerRadius,
            cornerRadius = elevation,
            arrowCornerRadius = curveOffset,
        )
        // arrowWidth, a Dp, is used as the surface's maximum width.
        val popupModifier = modifier.widthIn(max = arrowWidth)
        val onDismiss = this.onDismiss
        // Keyed on onDismiss, so a new dismiss lambda creates a new handler and restarts tap
        // detection.
        val dismissOnTapHandler = remember(onDismiss) { DismissOnTapHandler(onDismiss) }
        // The key is the handler, so the pointer input block stays the same while the handler is
        // kept and restarts when it is rebuilt.
        val modifier = popupModifier.pointerInput(dismissOnTapHandler, dismissOnTapHandler)
        Surface(
            modifier = modifier,
            shape = bubbleShape,
            color = backgroundColor,
            content = content,
        )
    }
}
