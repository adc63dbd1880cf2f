/*
 * Draws the wrapped content clipped to the layout's width and to its height plus shadowHeight dp.
 * Shadow drawn by inner modifiers therefore survives only below the bottom edge.
 */
package app.ui.shadow

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class ToolbarShadowDrawer(
    val shadowHeight: Float
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawWithContent: ContentDrawScope) {
        val currentHeight = drawWithContent.run { shadowHeight.dp.toPx() }
        // Clip to the content bounds extended downwards, so only the bottom shadow stays visible
        val clipRect = drawWithContent.size.width to drawWithContent.size.height + currentHeight

        drawWithContent.drawContext.run {

            val currentSize = size

            // Restoring in finally keeps the clip from leaking into later drawing even if
            // drawContent throws. The saved size is put back too.
            canvas.save()

            try {
                transform.clipRect(
                    0f, 0f, clipRect.first, clipRect.second, ClipOp.Intersect
                )

                drawWithContent.drawContent()

            } finally {
                canvas.restore()
                size = currentSize
            }
        }
    }
}
