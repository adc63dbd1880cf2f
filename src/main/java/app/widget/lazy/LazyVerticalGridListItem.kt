package app.widget.lazy

import ui.layout.SizeModifiers
import ui.layout.SizeSpec
import androidx.glance.Emittable
import ui.screen.EmittableItem
import ui.screen.Modifier2
import ui.unit.Dimension

/**
 * Matches LazyListItem except for the type it creates in copy() and the name in toString.
 */
class LazyVerticalGridListItem : EmittableItem() {
    override var modifier: Modifier2 = SizeModifiers.modifierOf(SizeSpec(Dimension.Default))

    override fun copy(): Emittable {
        return LazyVerticalGridListItem().also { copy ->
            copy.alignment = alignment
            copy.children += children.map { it.copy() }
        }
    }

    override fun toString(): String {
        return "EmittableLazyVerticalGridListItem(" +
                "modifier=$modifier, alignment=$alignment, " +
                "children=[\n" +
                "${childrenString()}\n" +
                "])"
    }
}
