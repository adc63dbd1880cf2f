package app.widget.lazy

import ui.layout.Alignments
import ui.screen.EmittableContainer
import ui.screen.Modifier2

abstract class BaseLazyList(
    widthType: Int,
    heightType: Int,
    wrapContent: Boolean,
) : EmittableContainer(widthType, heightType, wrapContent) {

    /**
     * Subclasses must assign this in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var modifier: Modifier2

    /**
     * Horizontal alignment is always printed from 0 and activityOptions always as null.
     */
    override fun toString(): String {
        return "EmittableLazyList(" +
                "modifier=$modifier, horizontalAlignment=${Alignments.Horizontal.asString(0)}, activityOptions=null, " +
                "children=[\n" +
                "${childrenString()}\n" +
                "])"
    }
}
