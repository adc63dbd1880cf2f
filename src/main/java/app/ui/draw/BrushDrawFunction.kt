package app.ui.draw

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills the whole draw area with [brush] (the shimmer's moving gradient). [kind] is the callers'
 * draw-variant code (6: fill behind the content).
 */
class BrushDrawFunction(
    private val brush: Brush,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(brush)
    }
}
