/*
 * Value record for one composition node: its name, width and height, density, layout direction, a
 * Long offset, a nodes list and a content alpha. Its equals, hashCode and toString are written out
 * by hand.
 */
package app.core

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.Offset

data class CompositionData(
    val nodeName: String,
    val width: Int,
    val height: Int,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val offset: Long,
    val nodes: ArrayList<*>,
    val contentAlpha: Float
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null or any other class returns false, so the cast and the !! below cannot fail.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as CompositionData?

        if (nodeName != other!!.nodeName) {
            return false
        }
        if (width != other.width) {
            return false
        }
        if (height != other.height) {
            return false
        }
        if (density != other.density) {
            return false
        }
        if (layoutDirection != other.layoutDirection) {
            return false
        }
        if (offset != other.offset) {
            return false
        }
        // nodes is compared element by element through list equality. contentAlpha uses Float
        // compare, so NaN equals NaN while 0.0 and -0.0 differ.
        return if (nodes != other.nodes) {
            false
        } else { contentAlpha.compareTo(other.contentAlpha) == 0 }
    }

    /**
     * Combines the same fields in the same order as equals with multiplier 31, so equal objects
     * hash alike. Float.hashCode agrees with the compare used for contentAlpha.
     */
    override fun hashCode(): Int {
        var result = nodeName.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + nodes.hashCode()
        result = 31 * result + contentAlpha.hashCode()
        return result
    }

    /**
     * Formats the offset through Offset rather than printing the raw packed Long.
     */
    override fun toString(): String {
        return "CompositionData(" +
                "nodeName=" + nodeName + ", " +
                "width=" + width + ", " +
                "height=" + height + ", " +
                "density=" + density + ", " +
                "layoutDirection=" + layoutDirection + ", " +
                "offset=" + Offset(offset) + ", " +
                "nodes=" + nodes + ", " +
                "contentAlpha=" + contentAlpha + ")"
    }
}
