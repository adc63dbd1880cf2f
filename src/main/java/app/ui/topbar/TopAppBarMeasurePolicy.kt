/*
 * Measures a three-slot top app bar: a navigation icon at the start, action icons at the end and a
 * title in between. Each slot is found by layoutId, so the children must include navigationIcon,
 * actionIcons and title, or first() throws. The icons are measured first because the title may
 * only use the width they leave. Inside the layout block each slot then gets an x and y from the
 * arrangements.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import androidx.compose.ui.layout.FirstBaseline

class TopAppBarMeasurePolicy(
    val scope: TopAppBarInsets,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Icons get minWidth 0 so they may be narrower than the bar; the other bounds pass through
        // unchanged.
        val navigationConstraints = constraints.copy(minWidth = 0)
        val navigationPlaceable = measurables.first { it.layoutId == "navigationIcon" }.measure(
            navigationConstraints
        )
        val actionPlaceable = measurables.first { it.layoutId == "actionIcons" }.measure(
            constraints.copy(minWidth = 0)
        )
        // The title width is what remains after both icons, floored at 0; a maximum of 360 with
        // icons of 48 and 96 gives 216. An unbounded maximum width stays unbounded.
        val titleConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = if (constraints.maxWidth == Int.MAX_VALUE) constraints.maxWidth else (
                constraints.maxWidth - navigationPlaceable.width -
                    actionPlaceable.width
                ).coerceAtLeast(0)
        )
        val titlePlaceable = measurables.first { it.layoutId == "title" }.measure(titleConstraints)
        // Title baseline; measured but not used for placement.
        val titleBaseline = if (titlePlaceable[FirstBaseline] != AlignmentLine.Unspecified) {
            titlePlaceable[FirstBaseline]
        } else {
            0
        }
        // The height offset is fixed at zero.
        val heightOffset = 0f
        val heightOffsetPx = if (!heightOffset.isNaN()) heightOffset.roundToInt() else 0
        // An unbounded height is used as is; otherwise the zero offset leaves the maximum height
        // unchanged.
        val layoutHeight = if (constraints.maxHeight == Int.MAX_VALUE) {
            constraints.maxHeight
        } else {
            constraints.maxHeight + heightOffsetPx
        }
        // The width is always constraints.maxWidth, so the bar spans the full available width.
        return layout(constraints.maxWidth, layoutHeight) {
            // The navigation icon gets x 0 and a vertically centred y; a height of 64 and an icon
            // of 48 give y 8.
            Placeable.PlacementScope.g(
                this,
                navigationPlaceable,
                0,
                (layoutHeight - navigationPlaceable.height) / 2
            )
            // Any arrangement other than Center or End starts the title at the larger of
            // ComposableCache.titleInset in pixels and the navigation icon's width.
            val titleX = when (horizontalArrangement) {
                Arrangement.Center -> {
                    // The title is first centred in the full width, then moved right to clear the
                    // navigation icon; a width of 360 and a title of 200 give 80, which becomes 96
                    // beside a 96-wide icon.
                    var adjustedX = (constraints.maxWidth - titlePlaceable.width) / 2
                    if (adjustedX < navigationPlaceable.width) {
                        adjustedX += (navigationPlaceable.width - adjustedX)
                    } else if (titlePlaceable.width + adjustedX > constraints.maxWidth - actionPlaceable.width) {
                        // The title is moved left so it ends before the actions; with a width of
                        // 360, title 200 and actions 120, x 80 would end at 280, past 240, so x
                        // becomes 40.
                        adjustedX += (constraints.maxWidth - actionPlaceable.width - (titlePlaceable.width + adjustedX))
                    }
                    adjustedX
                }
                // The title's right edge meets the action icons' left edge; 360 minus a 150 title
                // minus 96 of actions gives 114.
                Arrangement.End -> constraints.maxWidth - titlePlaceable.width - actionPlaceable.width
                else -> maxOf(this@measure.roundToPx(ComposableCache.titleInset), navigationPlaceable.width)
            }
            // A vertical arrangement other than Center or Bottom puts the title at y 0.
            val titleY = when (verticalArrangement) {
                Arrangement.Center -> (layoutHeight - titlePlaceable.height) / 2
                Arrangement.Bottom -> layoutHeight - titlePlaceable.height
                else -> 0
            }
            Placeable.PlacementScope.g(this, titlePlaceable, titleX, titleY)
            // The action icons are centred vertically with their right edge at the bar's right
            // edge; a width of 360 minus 96 gives x 264.
            val actionY = (layoutHeight - actionPlaceable.height) / 2
            Placeable.PlacementScope.g(
                this,
                actionPlaceable,
                constraints.maxWidth - actionPlaceable.width,
                actionY
            )
        }
    }
}
