/*
 * Holds a slider color as either an explicit brush or a plain color. When a brush is set it is
 * handed out; otherwise a solid brush built once from the color is used.
 */
package slider

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SliderBrushColor constructor(
    private val color: Color = Color.Unspecified,
    val brush: Brush? = null,
) {
    private val fallbackBrush = SolidColor(color)

    internal fun resolveBrush(): Brush = brush ?: fallbackBrush

    /**
     * Two instances are equal when both color and brush match, and hashCode mixes the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderBrushColor) return false

        if (color != other.color) return false
        if (brush != other.brush) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (brush?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SliderBrushColor(color=$color, brush=$brush)"
    }
}
