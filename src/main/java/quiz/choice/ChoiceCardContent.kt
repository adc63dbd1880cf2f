/*
 * Draws an image card that takes its weighted share of the parent column's height, with the image
 * pinned to the top and a caption row pinned to the bottom of one Box, so the two overlap if the
 * box is short. When selected, an accent box is drawn over everything. The box's measured height
 * is captured by onSizeChanged into contentHeight and reused as the height of that highlight, so
 * the highlight depends on a layout pass having already run.
 */
package quiz.choice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import theme.AppTheme

@Composable
fun ColumnScope.ChoiceCardContent(imageData: Any, selected: Boolean, text: String,) {

    // Holds the box height in pixels as reported by onSizeChanged; it starts at 0, so on the first
    // composition a selected highlight has zero height until the measured size triggers
    // recomposition.
    var contentHeight by remember { mutableIntStateOf(0) }

    // weight(1f, fill = true) is only available because of the ColumnScope receiver; it makes the
    // card fill its share of the remaining column height.
    Box(
        modifier = Modifier
            .background(
                color = AppTheme.colors.surfaceVariant,
                shape = RectangleShape
            )
            .weight(1f, fill = true)
            .onSizeChanged { contentHeight = it.height }
    ) {
        val context = LocalContext.current
        // FillWidth stretches the image to the full width and lets its height follow the aspect
        // ratio, so a tall image can extend under the caption row.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageData)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.medium)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )
        // The min height keeps the caption band at least captionRowMinHeight even for a short
        // label; bottom alignment keeps it at the card's lower edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AppTheme.dimens.captionRowMinHeight)
                .padding(
                    start = AppTheme.dimens.extraSmall,
                    end = AppTheme.dimens.extraSmall,
                    bottom = AppTheme.dimens.small
                )
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the theme caption style but overrides its font size to 14 sp.
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption.copy(fontSize = 14.sp)
            )
        }
        // Highlight drawn over the whole card while it is selected
        if (selected) {
            // Composed last so it covers the image and caption; it is clipped to the theme corner
            // radius and centered vertically within the box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(contentHeight.dp)
                    .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
                    .background(
                        color = AppTheme.colors.accent,
                        shape = RectangleShape
                    )
                    .align(Alignment.Center)
            )
        }
    }
}
