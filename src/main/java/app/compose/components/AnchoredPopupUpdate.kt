/*
 * Stores a full set of AnchoredPopup arguments as fields. Invoking it makes that call with every
 * field passed by name, so maxHeight and backgroundColor always come from the stored values and
 * AnchoredPopup's defaults never apply.
 */
package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Replays AnchoredPopup with the captured arguments.
 */
class AnchoredPopupUpdate(
    private val modifier: Modifier,
    private val anchorRect: Rect,
    private val offsetX: Dp,
    private val onDismiss: () -> Unit,
    private val gap: Dp,
    private val arrowOffset: Dp,
    private val maxHeight: Dp,
    private val backgroundColor: Color,
    private val content: @Composable () -> Unit,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        AnchoredPopup(
            modifier = modifier,
            anchorRect = anchorRect,
            offsetX = offsetX,
            onDismiss = onDismiss,
            gap = gap,
            arrowOffset = arrowOffset,
            maxHeight = maxHeight,
            backgroundColor = backgroundColor,
            content = content,
        )
    }
}
