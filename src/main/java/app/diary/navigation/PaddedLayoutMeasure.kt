/*
 * Measures a single child with its max width widened by 16dp on each side, takes the child's own
 * size and places it at the top-left.
 */
package app.diary.navigation

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class PaddedLayoutMeasure : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Lets the content grow 16dp wider on each side than the incoming max width
        val paddingPx = measureScope.run { 16.dp.roundToPx() }
        val placeable =
            measurable.measure(constraints.copy(maxWidth = constraints.maxWidth + paddingPx * 2))

        // Example: a 360px max width at density 2.0 gives 32px of padding per side, so the child
        // may be up to 424px wide. The layout adopts that width even though it exceeds the
        // parent's max.
        return measureScope.layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
