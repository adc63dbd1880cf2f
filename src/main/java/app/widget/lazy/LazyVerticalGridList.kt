/*
 * Concrete lazy vertical grid that defaults to one fixed column and an empty modifier, and whose
 * copy also carries the columns setting.
 */
package app.widget.lazy

import androidx.glance.Emittable
import androidx.glance.GlanceModifier

class LazyVerticalGridList : BaseLazyVerticalGridList(0, 1, wrapContent = true) {
    init {
        modifier = GlanceModifier
        columns = GridCells.Fixed(1)
    }

    override fun copy(): Emittable {
        return LazyVerticalGridList().also { copy ->
            copy.modifier = modifier
            copy.columns = columns
            copy.children += children.map { it.copy() }
        }
    }
}
