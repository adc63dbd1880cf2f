package app.widget.lazy

import ui.layout.Alignments
import ui.screen.EmittableContainer
import ui.screen.Modifier2

abstract class BaseLazyVerticalGridList(
    widthType: Int,
    heightType: Int,
    wrapContent: Boolean,
) : EmittableContainer(widthType, heightType, wrapContent) {
    /**
     * Both lateinit fields must be assigned in the subclass init, because toString reads them
     * both.
     */
    override lateinit var modifier: Modifier2
    lateinit var columns: GridCells.Fixed

    override fun toString(): String {
        return "EmittableLazyVerticalGridList(" +
                "modifier=${modifier}, " +
                "horizontalAlignment=${Alignments.Horizontal.asString(0)}, " +
                "numColumn=${columns}, " +
                "activityOptions=null, " +
                "children=[\n" +
                "${childrenString()}\n" +
                "])"
    }
}
