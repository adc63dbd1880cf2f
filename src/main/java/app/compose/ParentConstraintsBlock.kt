package app.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Constraint block that links the top to the parent's top and the start
 * to the parent's start with a margin of 18.
 */
object ParentConstraintsBlock : (ConstrainScope) -> Unit {
    /**
     * The top uses no margin while the start is inset by 18; the last argument differs between the
     * two calls.
     */
    override fun invoke(it: ConstrainScope) {
        val parent = it.b
        // top -> parent top
        HorizontalAnchorable.linkTo(
            it.d,
            parent.d,
            0F,
            6
        )
        // start -> parent start
        val parentStart = parent.c
        VerticalAnchorable.linkTo(
            it.c,
            parentStart,
            18F,
            4
        )
    }
}
