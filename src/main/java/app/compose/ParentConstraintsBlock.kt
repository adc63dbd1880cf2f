package app.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that links the top to the parent's top and the start
 * to the parent's start with a margin of 18.
 */
object ParentConstraintsBlock : (ConstrainScope) -> Unit {
    /**
     * The top uses no margin while the start is inset by 18.
     */
    override fun invoke(it: ConstrainScope) {
        val parent = it.parent
        // top -> parent top
        it.top.linkTo(parent.top)
        // start -> parent start
        val parentStart = parent.start
        it.start.linkTo(parentStart, 18.dp)
    }
}
