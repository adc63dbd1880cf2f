/*
 * A reusable draw callback that paints the node's content and then one border line along its
 * bottom edge, across the full width.
 */
package app.chat.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class BorderDrawLambda(
    private val strokeWidth: Float,
    private val color: Color,
) : (ContentDrawScope) -> Unit {
    /**
     * The line's y is height minus half the stroke because a stroke is centred on its path, so for
     * 64px height and a 3px stroke it spans 61 to 64 and stays inside the bounds.
     */
    override fun invoke(contentDrawScope: ContentDrawScope) {
        // Content is drawn first so the border lands on top of it.
        contentDrawScope.drawContent()
        // bottom
        contentDrawScope.drawLine(
            color = color,
            start = Offset(0f, contentDrawScope.size.height - strokeWidth / 2),
            end = Offset(contentDrawScope.size.width, contentDrawScope.size.height - strokeWidth / 2),
            strokeWidth = strokeWidth
        )
    }
}
