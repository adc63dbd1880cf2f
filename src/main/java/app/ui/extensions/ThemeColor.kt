/*
 * Maps each ProgressState to a Long accent color from the UniwellShapes palette: Full uses
 * primary, Partial orange and Fraction secondary.
 */
package app.ui.extensions

import androidx.compose.runtime.Composable
import app.dashboard.cards.ProgressState
import theme.UniwellShapes

@Composable
fun ProgressState.toColor(): Long {
    val colors = UniwellShapes.colors
        return when (this) {
            is ProgressState.Fraction ->  colors.secondary.colorAccent
            ProgressState.Full ->  colors.primary.colorAccent
            is ProgressState.Partial -> colors.orange.colorAccent
        }
}
