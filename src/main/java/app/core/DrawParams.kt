/*
 * Holds the density, layout direction, canvas and size of one draw pass in mutable fields, with
 * value equality, hashing and text over all four.
 */
package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawParams {
    /**
     * The three lateinit fields must be set before equals, hashCode or toString run, or the access
     * throws UninitializedPropertyAccessException; equals also reads the other instance's fields.
     */
    lateinit var density: Density
    lateinit var layoutDirection: LayoutDirection
    lateinit var canvas: Canvas
    /**
     * Size starts at Size.Zero, so it is readable without setup.
     */
    var size: Size = Size.Zero

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false

        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (canvas != other.canvas) return false
        if (size != other.size) return false

        return true
    }

    /**
     * Combines the four hashes with the multiply-by-31 scheme, in the same field order that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas, " +
            "size=$size)"
    }
}
