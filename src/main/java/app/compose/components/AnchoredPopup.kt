/*
 * Shows a focusable popup under anchorRect, drawn as a bubble whose arrow follows the anchor. Dp
 * arguments and the constants below are turned into pixels with the current density and handed to
 * AnchoredPopupPositionProvider. That provider places the popup and writes the arrow's x into
 * arrowState. PopupSurfaceContent reads that state while composing, so the bubble is reshaped once
 * placement has run.
 */
package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

val PopupMargin: Float = 10f

@Composable
fun AnchoredPopup(
    modifier: Modifier = Modifier,
    anchorRect: Rect,
    offsetX: Dp,
    onDismiss: () -> Unit,
    gap: Dp,
    arrowOffset: Dp,
    // Defaults: theme popup background and a 9dp corner radius
    maxHeight: Dp = 9.dp,
    backgroundColor: Color = AppTheme.colors.popupBackground,
    content: @Composable () -> Unit,
) {
    // Written by the position provider during placement and read by the surface. Until the first
    // placement it stays 0, so the arrow is centred on the popup's left edge.
    val arrowState = remember { mutableFloatStateOf(0.0f) }

    val density = LocalDensity.current
    val elevation = with(density) { PopupElevation.dp.toPx() }
    val cornerRadius = with(density) { ArrowCornerRadius.dp.toPx() }
    val gapPx = with(density) { gap.toPx() }
    val arrowOffsetPx = with(density) { arrowOffset.toPx() }
    val popupPadding = with(density) { PopupPadding.dp.toPx() }
    val popupMargin = with(density) { PopupMargin.dp.toPx() }
    val arrowSize = with(density) { ArrowSize.dp.toPx() }

    // Keyed only on anchorRect, so the provider and the pixel values it captured are kept across
    // recompositions. They are rebuilt only when the anchor rectangle changes.
    val positionProvider = remember(anchorRect) {
        AnchoredPopupPositionProvider(
            anchorRect,
            popupPadding,
            arrowSize,
            arrowOffsetPx,
            elevation,
            gapPx,
            cornerRadius,
            arrowState,
        )
    }
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        // The constructor call only captures the arguments; the trailing () composes the surface
        // inside the popup.
        PopupSurfaceContent(
            modifier,
            offsetX,
            onDismiss,
            backgroundColor,
            arrowState,
            maxHeight,
            popupPadding,
            popupMargin,
            content,
        )()
    }
}

val PopupElevation: Float = 4f
val ArrowCornerRadius: Float = 4f
val PopupPadding: Float = 16f
val ArrowCurveOffset: Float = 1.5f
val ArrowSize: Float = 16f
