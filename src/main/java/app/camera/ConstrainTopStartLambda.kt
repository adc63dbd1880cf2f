/*
 * Pins a child near the parent's top-start corner, 12 dp below the top and 16 dp in from the
 * start, leaving its end and bottom unconstrained.
 */
package app.camera

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object ConstrainTopStartLambda : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.top.linkTo(constrainScope.parent.top, 12.dp)
    constrainScope.start.linkTo(constrainScope.parent.start, 16.dp)
  }
}
