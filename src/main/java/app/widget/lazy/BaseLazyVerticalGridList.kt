/*
 * Base for a lazy vertical grid node in a Glance emittable tree, where subclasses must assign
 * modifier and columns before use because both are lateinit.
 */
package app.widget.lazy

import androidx.glance.layout.Alignment
import androidx.glance.EmittableWithChildren
import androidx.glance.GlanceModifier

abstract class BaseLazyVerticalGridList(
    widthType: Int,
    heightType: Int,
    wrapContent: Boolean,
) : EmittableWithChildren(widthType, heightType, wrapContent) {
    override lateinit var modifier: GlanceModifier
    lateinit var columns: GridCells.Fixed

    override fun toString(): String {
        // Reads both lateinit fields, so it throws if either is still unset, and alignment prints
        // as a fixed value.
        return "EmittableLazyVerticalGridList(" +
                "modifier=${modifier}, " +
                "horizontalAlignment=${Alignment.Horizontal.asString(0)}, " +
                "numColumn=${columns}, " +
                "activityOptions=null, " +
                "children=[\n" +
                "${childrenToString()}\n" +
                "])"
    }
}
