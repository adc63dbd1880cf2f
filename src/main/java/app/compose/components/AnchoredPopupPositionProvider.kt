package app.compose.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.MutableFloatState
import kotlin.math.roundToInt
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

/**
 * Places the popup under the anchor and writes the arrow's horizontal position into arrowState as
 * a side effect of positioning.
 */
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
    override fun a(
        anchorBounds: IntRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long,
    ): Long {
        // Sizes and offsets arrive packed as two 32-bit halves; the high half holds x or width.
        val anchorCenterX = Float.fromBits((anchorRect.b() shr 32).toInt())
        val screenCenterX = (windowSize shr 32).toInt()
        val gapLeft = screenCenterX - anchorCenterX - popupWidth / 2f
        val maxPopupRight = gapLeft - arrowInset
        val constrainedRight = maxPopupRight.coerceAtLeast(verticalGap)
        val leftOffset = (
            edgeMargin).coerceAtMost(
            constrainedRight,
        )
        val popupContentWidth = (popupContentSize shr 32).toInt()
        // Integer division, as in the measured content width
        val initialX = anchorCenterX - popupContentWidth / 2
        val maxOffset = horizontalGap
        // Clamps x so the popup stays inside the window, keeping leftOffset clear of the edge.
        val preferredX = (
            (
                (initialX + maxOffset).coerceAtMost(anchorCenterX - leftOffset)).coerceIn(
                maxOffset,
                screenCenterX - popupContentWidth - leftOffset,
            ),
        ).roundToInt()
        // Places the popup arrowSize below the anchor's bottom, clamped so it never runs past the
        // window's bottom.
        val rawY = (
            (anchorRect.d + arrowSize).roundToInt()).coerceIn(
            0,
            (windowSize and 0xFFFFFFFFL).toInt() - (popupContentSize and 0xFFFFFFFFL).toInt(),
        )
        val maxArrowOffset = preferredX
        // Arrow x is relative to the popup's left edge and kept arrowInset from either side, so it
        // cannot sit on a corner.
        val arrowOffset = (
            anchorCenterX - maxArrowOffset).coerceIn(
            arrowInset,
            popupContentWidth - arrowInset,
        )
        // The arrow state is written during positioning, so the drawn arrow follows the final
        // placement.
        arrowState.n(arrowOffset)
        // Packs x into the high 32 bits and y into the low 32 bits.
        return (preferredX.toLong() shl 32) or (
                rawY.toLong() and 0xFFFFFFFFL
                )
    }
}
