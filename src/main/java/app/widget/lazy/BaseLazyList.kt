/*
 * Base for a lazy-list node in a Glance emittable tree, holding a late-set modifier and a debug
 * text form.
 */
package app.widget.lazy

import androidx.glance.layout.Alignment
import androidx.glance.EmittableWithChildren
import androidx.glance.GlanceModifier

abstract class BaseLazyList(
    widthType: Int,
    heightType: Int,
    wrapContent: Boolean,
) : EmittableWithChildren(widthType, heightType, wrapContent) {

    override lateinit var modifier: GlanceModifier

    override fun toString(): String {
        // Alignment and activity options are printed as fixed values, not read from the node.
        return "EmittableLazyList(" +
                "modifier=$modifier, horizontalAlignment=${Alignment.Horizontal.asString(0)}, activityOptions=null, " +
                "children=[\n" +
                "${childrenToString()}\n" +
                "])"
    }
}
