/*
 * Constraint block that places a child 16 dp below the given anchor's bottom and centers it
 * horizontally in the parent. Unlike the singleton blocks, it needs one instance per anchor.
 */
package app.camera

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

internal class ConstrainRelativeLambda(
  private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(
      anchor.bottom,
      16.dp
    )
    constrainScope.start.linkTo(constrainScope.parent.start)
    constrainScope.end.linkTo(constrainScope.parent.end)
  }
}
