/*
 * Draws a selectable card as two stacked bands: an image band whose background is the theme's
 * primary color when selected and its surface color otherwise, and a label bar with centered text
 * underneath. The image is loaded asynchronously from whatever imageData holds and crossfades in.
 * When an icon is given, it is resolved through imageResId() and overlaid on the label bar rather
 * than placed beside the text. All spacing and sizes except the icon's come from AppTheme dimens.
 */
package quiz.choice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content.ImageSource
import app.clickable.imageResId
import app.serial.TextComposable
import theme.AppTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The ColumnScope receiver means this can only be called inside a Column, but the body builds its
 * own inner Column for the two bands.
 */
@Composable
fun ColumnScope.CardContent(selected: Boolean, imageData: Any, icon: ImageSource.ResourceImage?, label: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The bottom padding is medium while the other sides are large, which leaves a smaller gap
        // between the image and the label bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (selected) AppTheme.colors.primary else AppTheme.colors.surface,
                    shape = RectangleShape
                )
                .padding(
                    start = AppTheme.dimens.large,
                    end = AppTheme.dimens.large,
                    top = AppTheme.dimens.large,
                    bottom = AppTheme.dimens.medium
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = LocalContext.current
            // Only the height is fixed to imageHeight, so the width follows the loaded image;
            // imageData is typed Any and handed straight to Coil's data(), so it accepts any model
            // Coil can load.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageData)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .height(AppTheme.dimens.imageHeight)
            )
        }

        // A Box is used so the icon can sit on top of the label row; the row is composed first, so
        // the icon draws over it.
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = AppTheme.dimens.labelRowMinHeight)
                    .background(
                        color = AppTheme.colors.surfaceVariant,
                        shape = RectangleShape
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextComposable(
                    text = label,
                    style = AppTheme.typography.body
                )
            }
            // Optional icon pinned to the top-end corner of the label bar
            if (icon != null) {
                // The padding comes after the 28 by 36 dp size, so it shrinks the drawable area
                // inside that box (for example 28 dp minus the small dimen), and FillWidth scales
                // the icon to that remaining width.
                AsyncImage(
                    model = icon.imageResId(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(28.dp)
                        .height(36.dp)
                        .padding(end = AppTheme.dimens.small)
                        .align(Alignment.TopEnd),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
