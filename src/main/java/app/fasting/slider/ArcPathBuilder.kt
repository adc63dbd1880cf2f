/*
 * Builds one closed Compose Path for the slider band: a half-circle on the start cap, the outer
 * arc from 0 to sweepAngle across the full canvas, a half-circle on the end cap, and the inner
 * arc, inset by strokeWidth on each side.
 */
package app.fasting.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Path

class ArcPathBuilder(
    private val startPointRect: Rect,
    private val sliderArcScope: DrawScope,
    private val sweepAngle: Float,
    private val endPointRect: Rect,
    private val strokeWidth: Float,
) {
    fun builderPathArc(): Path =
        Path().apply {
            addArc(startPointRect, 180f, 180f)
            addArc(Rect(offset = Offset.Zero, size = sliderArcScope.size), 0f, sweepAngle)
            addArc(endPointRect, sweepAngle, 180f)
            // The negative sweep runs this arc backward, so the outline heads back toward the
            // start cap.
            addArc(
                Rect(
                    offset = Offset(strokeWidth, strokeWidth),
                    size =
                        Size(
                            sliderArcScope.size.width - 2 * strokeWidth,
                            sliderArcScope.size.height - 2 * strokeWidth,
                        ),
                ),
                sweepAngle,
                -sweepAngle,
            )
            close()
        }
}
