package app.compose

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that aligns the top and bottom with those of [anchorSet]
 * and links the end to the parent's end.
 *
 * @param anchorSet the reference whose top and bottom are used as anchors.
 */
class EndConstraintsBlock(
    @JvmField val anchorSet: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * This is the mirror of the start control: same vertical anchors, but linked to the parent's
     * end instead of its start.
     */
    override fun invoke(it: ConstrainScope) {
        // top -> anchor top
        it.top.linkTo(anchorSet.top)
        // bottom -> anchor bottom
        it.bottom.linkTo(anchorSet.bottom)
        // end -> parent end
        it.end.linkTo(it.parent.end)
    }
}
