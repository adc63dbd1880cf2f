package app.compose

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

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
        // end -> parent end
        VerticalAnchorable.linkTo(
            it.e,
            it.b.e,
            0F,
            6
        )
    }
}
