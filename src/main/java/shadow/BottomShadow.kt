package shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp

/** Draws a shadow of the given elevation under the element. */
fun Modifier.bottomShadow(elevation: Dp): Modifier = this.shadow(elevation)
