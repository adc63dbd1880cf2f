/*
 * Constraint block that links all four edges of a child to the matching parent edges, with no
 * margins, so the child spans the whole parent.
 */
package app.camera

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object ConstrainFillLambda : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(constrainScope.parent.top)
    constrainScope.start.linkTo(constrainScope.parent.start)
    constrainScope.end.linkTo(constrainScope.parent.end)
    constrainScope.bottom.linkTo(constrainScope.parent.bottom)
  }
}
