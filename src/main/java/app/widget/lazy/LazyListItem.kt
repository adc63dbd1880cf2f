/*
 * A lazy-list item node whose default modifier is a size of Dimension.Default, whose copy carries
 * over alignment and copies of the children, and whose toString prints its settings and children
 * for debugging.
 */
package app.widget.lazy

import ui.layout.SizeModifiers
import ui.layout.SizeSpec
import androidx.glance.Emittable
import androidx.glance.EmittableLazyItemWithChildren
import androidx.glance.GlanceModifier
import ui.unit.Dimension

class LazyListItem : EmittableLazyItemWithChildren() {
    override var modifier: GlanceModifier = SizeModifiers.modifierOf(SizeSpec(Dimension.Default))

    override fun copy(): Emittable {
        return LazyListItem().also { copy ->
            copy.alignment = alignment
            copy.children += children.map { it.copy() }
        }
    }

    override fun toString(): String {
        return "EmittableLazyListItem(" +
                "modifier=$modifier, alignment=$alignment, " +
                "children=[\n" +
                "${childrenToString()}\n" +
                "])"
    }
}
