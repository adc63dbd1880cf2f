/*
 * Concrete lazy list that starts with an empty GlanceModifier and copies itself with each child
 * copied in turn.
 */
package app.widget.lazy

import androidx.glance.Emittable
import androidx.glance.GlanceModifier

class LazyList : BaseLazyList(0, 1, wrapContent = true) {
    init {
        modifier = GlanceModifier
    }

    override fun copy(): Emittable {
        return LazyList().also { copy ->
            copy.modifier = modifier
            copy.children += children.map { it.copy() }
        }
    }
}
