/*
 * Draws a segmented progress bar as a full-width row of count equal-width, 4dp-high rounded bars.
 * Bars up to and including activeIndex use the active colour and the rest use the inactive one.
 */
package ui.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import theme.AppTheme

/**
 * By default the inactive colour is the active colour at 20% alpha.
 */
@Composable
fun WeightedRow(
    count: Int,
    activeIndex: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = AppTheme.colors.primary.main,
    inactiveColor: Color = activeColor.copy(alpha = 0.2f),
) {
    Row(
        modifier.fillMaxWidth(),
        Arrangement.SpaceBetween,
        Alignment.Top
    ) {
        // With count 0 the row is empty. For count 4 and activeIndex 1, bars 0 and 1 are active
        // and bars 2 and 3 are not.
        for (i in 0 until count) {
            // Equal weight splits the leftover width evenly, so every bar stays the same size
            // whatever the count.
            Box(Modifier
                    .weight(1f)
                    .height(4.dp)
                    .background(
                        if (i <= activeIndex) activeColor else inactiveColor,
                        RoundedCornerShape(10.dp)
                    )
            )
            // Gaps go only between bars, so count bars get count minus 1 spacers.
            if (i < count - 1) {
                Spacer(Modifier.width(2.dp))
            }
        }
    }
}
