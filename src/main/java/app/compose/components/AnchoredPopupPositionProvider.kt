/*
 * Places the popup below the anchor and clamps it inside the window, then records where the arrow
 * should sit. calculatePosition uses the constructor's anchorRect rather than the anchorBounds
 * argument. It picks an x near the anchor's centre. As a side effect, it writes the anchor
 * centre's distance from that x into arrowState, which the popup surface reads.
 */
package app.compose.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.MutableFloatState
import kotlin.math.roundToInt
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

class AnchoredPopupPositionProvider(
    private val anchorRect: Rect,
    private val popupWidth: Float,
    private val arrowInset: Float,
    private val edgeMargin: Float,
    private val verticalGap: Float,
    private val horizontalGap: Float,
    private val arrowSize: Float,
    private val arrowState: MutableFloatState,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val anchorCenterX = anchorRect.center.x
        val screenCenterX = windowSize.width
        val gapLeft = screenCenterX - anchorCenterX - popupWidth / 2f
        val maxPopupRight = gapLeft - arrowInset
        val constrainedRight = maxPopupRight.coerceAtLeast(verticalGap)
        val leftOffset = (
            edgeMargin).coerceAtMost(
            constrainedRight,
        )
        val popupContentWidth = popupContentSize.width
        // Integer division, as in the measured content width
        val initialX = anchorCenterX - popupContentWidth / 2
        val maxOffset = horizontalGap
        // Example: window width 1080, anchor centre 540, content width 400, horizontalGap 30,
        // leftOffset 20. Then 340 + 30 = 370, which is under the cap of 520 and inside 30..660, so
        // x is 370. coerceIn throws if the upper bound falls below horizontalGap.
        val preferredX = (
            (
                (initialX + maxOffset).coerceAtMost(anchorCenterX - leftOffset)).coerceIn(
                maxOffset,
                screenCenterX - popupContentWidth - leftOffset,
            )
        ).roundToInt()
        val rawY = (
            (anchorRect.bottom + arrowSize).roundToInt()).coerceIn(
            0,
            windowSize.height - popupContentSize.height,
        )
        val maxArrowOffset = preferredX
        // Measured from the popup's left edge and kept arrowInset from both sides; in the example,
        // 540 − 370 = 170.
        val arrowOffset = (
            anchorCenterX - maxArrowOffset).coerceIn(
            arrowInset,
            popupContentWidth - arrowInset,
        )
        arrowState.floatValue = arrowOffset
        return IntOffset(preferredX, rawY)
    }
}
