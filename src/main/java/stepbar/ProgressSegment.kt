/*
 * Draws a thin progress bar as two nested boxes: the outer one is the rounded, clipped track, and
 * the inner one fills progress of its width with the fill colour.
 */
package stepbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** One segment of a step progress row: a track filled from the start up to [progress] (0..1). */
object ProgressSegment {

    @Composable
    fun progressSegment(
        modifier: Modifier = Modifier,
        color: Color = AppTheme.colors.primary.main,
        progress: Float,
        trackColor: Color = AppTheme.colors.palette.containerStroke,
    ) {
        Box(
            modifier = modifier
                .height(AppTheme.dimens.extraSmall)
                .clip(RoundedCornerShape(AppTheme.dimens.extraSmall))
                .background(trackColor)
        ) {
            // progress is a share of the track's width, so 0.25 on a 200px track fills 50px. The
            // outer clip rounds the fill's start, and its end too once progress reaches 1.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .fillMaxHeight()
                    .background(color)
            )
        }
    }
}
