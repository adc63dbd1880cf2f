/*
 * Grid item node that mirrors the list item, with a default size modifier of Dimension.Default and
 * a copy that keeps alignment and copies each child.
 */
package app.widget.lazy

import ui.layout.SizeModifiers
import ui.layout.SizeSpec
import androidx.glance.Emittable
import androidx.glance.EmittableLazyItemWithChildren
import androidx.glance.GlanceModifier
import ui.unit.Dimension

class LazyVerticalGridListItem : EmittableLazyItemWithChildren() {
    override var modifier: GlanceModifier = SizeModifiers.modifierOf(SizeSpec(Dimension.Default))

    override fun copy(): Emittable {
        return LazyVerticalGridListItem().also { copy ->
            copy.alignment = alignment
            copy.children += children.map { it.copy() }
        }
    }

    override fun toString(): String {
        // The text form lists the modifier, the alignment and each child, for inspecting the built
        // tree.
        return "EmittableLazyVerticalGridListItem(" +
                "modifier=$modifier, alignment=$alignment, " +
                "children=[\n" +
                "${childrenToString()}\n" +
                "])"
    }
}
