package app.compose

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.HorizontalAnchorable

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
        val parent = it.b
        // start -> parent start
        VerticalAnchorable.linkTo(
            it.c,
            parent.c,
            0F,
            6
        )
        // end -> parent end
        VerticalAnchorable.linkTo(
            it.e,
            parent.e,
            0F,
            6
        )
        // top -> parent top
        HorizontalAnchorable.linkTo(
            it.d,
            parent.d,
            40F,
            4
        )
        // bottom -> anchor top
        HorizontalAnchorable.linkTo(
            it.f,
            anchorSet.d,
            12F,
            4
        )
    }
}
