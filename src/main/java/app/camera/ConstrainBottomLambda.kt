/*
 * Constraint block that pins a child 24 dp above the parent's bottom and centers it horizontally
 * by linking both its start and its end to the parent.
 */
package app.camera

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object ConstrainBottomLambda : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.bottom.linkTo(
      constrainScope.parent.bottom,
      24.dp
    )
    constrainScope.start.linkTo(constrainScope.parent.start)
    constrainScope.end.linkTo(constrainScope.parent.end)
  }
}
