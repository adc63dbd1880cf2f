package app.compose

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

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
        it.start.linkTo(it.parent.start)
        // top -> anchor top
        it.top.linkTo(anchorSet.top)
        // bottom -> anchor bottom
        it.bottom.linkTo(anchorSet.bottom)
    }
}
