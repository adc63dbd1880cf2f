package app.compose

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.HorizontalAnchorable

/**
 * Constraint block that links the start to the parent's start and aligns
 * the top and bottom with those of [anchorSet].
 *
 * @param anchorSet the reference whose top and bottom are used as anchors.
 */
class ChainedConstraintsBlock(
    @JvmField val anchorSet: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * The start sits on the parent's start, while top and bottom follow anchorSet, so this control
     * is vertically centred on the card.
     */
    override fun invoke(it: ConstrainScope) {
        // start -> parent start
        VerticalAnchorable.linkTo(
            it.c,
            it.b.c,
            0F,
            6
        )
        // top -> anchor top
        HorizontalAnchorable.linkTo(
            it.d,
            anchorSet.d,
            0F,
            6
        )
        // bottom -> anchor bottom
        HorizontalAnchorable.linkTo(
            it.f,
            anchorSet.f,
            0F,
            6
        )
    }
}
