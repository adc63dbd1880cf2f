/*
 * Draws a column with a title, a subtitle, a 194 dp picture card and one status row per analysis
 * step. Everything is read from the passed ScanMealAiAnalyzingContentState, so the card follows
 * its meal image and the rows follow its itemsLoading list.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.clickable.spacerHeight
import app.clickable.spacerWidth
import app.components.ImageOverlay
import app.components.PermissionStatusIcon
import com.veltelio.uniwell.R
import scanmeal.ScanMealAiAnalyzingContentState
import theme.LocalUMColorScheme
import theme.LocalUMTypography

/**
 * Holds the step labels and the composable that draws the screen, and keeps no other state.
 */
object PermissionScreen {
    /**
     * String ids of the four step labels in display order. PermissionContent pairs them by
     * position with state.itemsLoading.
     */
    val optionLabelIds = listOf(
        R.string.ai_analyzing_step_1,
        R.string.ai_analyzing_step_2,
        R.string.ai_analyzing_step_3,
        R.string.ai_analyzing_step_4,
    )

    /**
     * Lays the parts out from top to bottom, 16 dp in from both sides, with fixed spacers between
     * them. Colors and text styles are read from the theme's composition locals at each use.
     */
    @Composable
    fun PermissionContent(state: ScanMealAiAnalyzingContentState, onGoToSettingsClicked: () -> Unit) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            spacerHeight(24.dp)
            Text(
                text = stringResource(R.string.ai_camera_permission_title),
                color = LocalUMColorScheme.current.palette.text,
                style = LocalUMTypography.current.h2
            )
            spacerHeight(8.dp)
            Text(
                text = stringResource(R.string.ai_camera_permission_subtitle),
                color = LocalUMColorScheme.current.palette.text,
                style = LocalUMTypography.current.h4
            )
            spacerHeight(32.dp)
            // The card is clipped to a rounded square with 16 dp corners and centered in the
            // column. Its children are stacked in the order they are drawn, with the background
            // image at the bottom.
            Box(
                modifier = Modifier
                    .size(194.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .align(Alignment.CenterHorizontally)
            ) {
                Image(
                    painter = painterResource(R.drawable.img_ai_analyzing_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .size(194.dp)
                )
                // The captured meal photo sits on top of the background image; an empty box keeps its place until it exists
                val mealImage = state.mealImage
                if (mealImage != null) {
                    // requiredSize keeps the photo at 162 dp whatever the box allows, which leaves
                    // 16 dp of background visible on each side of the 194 dp card.
                    // ContentScale.Inside only shrinks a larger bitmap to fit and never enlarges a
                    // smaller one.
                    Image(
                        bitmap = mealImage,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .requiredSize(162.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Inside
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(162.dp)
                    )
                }
                // Drawn last, so it covers both the photo and the placeholder.
                ImageOverlay()
            }
            spacerHeight(32.dp)
            // zip stops at the shorter list. With three itemsLoading values only the first three
            // labels are shown, and any values past the fourth get no row. Each value goes to
            // PermissionStatusIcon as its row's status.
            state.itemsLoading.zip(optionLabelIds).forEach { (isGranted, label) ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PermissionStatusIcon(isGranted)
                    spacerWidth(8.dp)
                    Text(
                        text = stringResource(label),
                        color = LocalUMColorScheme.current.palette.text,
                        style = LocalUMTypography.current.h4
                    )
                }
                // A 4 dp gap follows every row, including the last one.
                spacerHeight(4.dp)
            }
        }
    }
}
