package app.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import app.compose.ComposeUtils.updateChangedFlags

/**
 * Restart lambda that re-invokes AnchoredPopup with the same arguments when its scope is
 * recomposed on its own.
 */
class AnchoredPopupUpdate(
    private val modifier: Modifier,
    private val anchorRect: Rect,
    private val offsetX: Float,
    private val onDismiss: Function0<Unit>,
    private val gap: Float,
    private val arrowOffset: Float,
    private val maxHeight: Float,
    private val backgroundColor: Long,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is forced on so the call is treated as forced recomposition, letting defaulted
        // parameters keep the values captured here.
        val updatedFlags = updateChangedFlags(this.flags or 1)
        AnchoredPopup(
            modifier = modifier,
            anchorRect = anchorRect,
            offsetX = offsetX,
            onDismiss = onDismiss,
            gap = gap,
            arrowOffset = arrowOffset,
            maxHeight = maxHeight,
            backgroundColor = backgroundColor,
            composer = composer,
            changed = updatedFlags,
        )
    }
}
