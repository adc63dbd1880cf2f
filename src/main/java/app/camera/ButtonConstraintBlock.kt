/*
 * Attaches the constrained element to its parent's start edge with a 30dp margin, and to its
 * parent's top edge with a 32dp margin.
 */
package app.camera

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ButtonConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 30.dp)
        val flashRef = constrainAs.parent.top
        constrainAs.top.linkTo(flashRef, margin = 32.dp)
    }
}
