/*
 * Holds the arguments for showGradientLine and forwards them by name when invoked inside
 * composition. The line's size, brush, stroke width and startOffset callback are therefore fixed
 * when the object is built.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

class LineBrushComposable(
    private val modifier: Modifier,
    private val width: Float,
    private val height: Float,
    private val lineBrush: Brush,
    private val strokeWidth: Float,
    private val startOffset: (Offset) -> Unit
) {
    @Composable
    operator fun invoke() = showGradientLine(
        modifier = modifier,
        width = width,
        height = height,
        lineBrush = lineBrush,
        strokeWidth = strokeWidth,
        startOffset = startOffset
    )
}
