package app.compose

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that spans the parent horizontally, places the top 40 below
 * the parent's top and the bottom 12 above the top of [anchorSet].
 *
 * @param anchorSet the reference whose top the bottom is linked to.
 */
class SecondaryConstraintsBlock(
    @JvmField val anchorSet: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * The start and end are both pinned to the parent so the element spans the full width; its
     * height is whatever lies between 40 below the parent top and 12 above the anchor's top.
     */
    override fun invoke(it: ConstrainScope) {
        val parent = it.parent
        // start -> parent start
        it.start.linkTo(parent.start)
        // end -> parent end
        it.end.linkTo(parent.end)
        // top -> parent top
        it.top.linkTo(parent.top, 40.dp)
        // bottom -> anchor top
        it.bottom.linkTo(anchorSet.top, 12.dp)
    }
}
