/*
 * Draws a list row at least 64dp tall: an optional leading image, a title that fills the remaining
 * width, and a trailing image, with a 1dp divider below. The trailing image defaults to a chevron
 * drawable. Both images are loaded with AsyncImage, so any model it accepts can be passed, and
 * null leaves that image out. Whether onClick is set is passed to modifierIf together with a
 * clickable modifier, which calls onClick when it is present.
 */
package app.compose.components

import com.veltelio.uniwell.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import app.clickable.modifierIf
import theme.AppTheme

@Composable
fun TitleBlock(
    title: String,
    modifier: Modifier = Modifier,
    leadingIcon: Any? = null,
    trailingIcon: Any? = R.drawable.chevron_right,
    onClick: (() -> Unit)? = null
) {
    // The column carries the background and the click modifier, so the click area covers the whole
    // block, divider included.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .background(
                color = AppTheme.colors.surface.background,
                shape = RectangleShape,
            )
            .modifierIf(
                onClick != null,
                Modifier.clickable(onClick = { onClick?.invoke() })
            )
    ) {
        // The row has only start padding, so the trailing image sits flush against the end edge
        // and is spaced from the title by its own 8dp start padding.
        Row(
            modifier = Modifier
                .heightIn(min = 64.dp)
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both images are fixed at 24dp with FillBounds, so an image that is not square is
            // stretched to fill the box. The content description is empty.
            leadingIcon?.let {
                AsyncImage(
                    model = leadingIcon,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(24.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
            // weight on the title takes the row width left after the trailing icon is measured,
            // so the icon keeps its full size.
            AppText(
                text = title,
                style = AppTheme.typography.body,
                modifier = Modifier.weight(1f)
            )
            // Because trailingIcon has a chevron as its default, a caller must pass null
            // explicitly to hide it.
            trailingIcon?.let {
                AsyncImage(
                    model = it,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(24.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        // Bottom divider line
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = AppTheme.colors.divider,
                    shape = RectangleShape,
                )
        )
    }
}
