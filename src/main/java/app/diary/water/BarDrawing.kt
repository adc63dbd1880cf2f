package app.diary.water

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills a horizontal bar of the given length and thickness whose top-left corner is at offset;
 * each corner takes its own radius, square by default.
 */
internal fun DrawScope.drawShadow(
    topLeftRadius: CornerRadius = CornerRadius.Zero,
    topRightRadius: CornerRadius = CornerRadius.Zero,
    bottomRightRadius: CornerRadius = CornerRadius.Zero,
    bottomLeftRadius: CornerRadius = CornerRadius.Zero,
    thickness: Float,
    length: Float,
    color: Color,
    offset: Offset,
) {
    val path = Path().apply {
        addRoundRect(
            RoundRect(
                left = offset.x,
                top = offset.y,
                right = offset.x + length,
                bottom = offset.y + thickness,
                topLeftCornerRadius = topLeftRadius,
                topRightCornerRadius = topRightRadius,
                bottomRightCornerRadius = bottomRightRadius,
                bottomLeftCornerRadius = bottomLeftRadius,
            )
        )
    }
    drawPath(path, color)
}

/** Start of the bar at index: one gap before each bar and one segment for each bar before it. */
internal fun weightedSum(segmentLength: Float, gap: Float, index: Int): Float =
    index * segmentLength + (index + 1) * gap
