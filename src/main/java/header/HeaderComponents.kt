/*
 * Draws a tab's header row in Compose: a title that fills the free width and a tappable icon at
 * its end, both centred vertically.
 */
package header

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A tab's top line: its title, and an icon at the end that answers taps. */
object HeaderComponents {

    @Composable
    fun Header(
        modifier: Modifier,
        @StringRes titleRes: Int,
        @DrawableRes iconRes: Int,
        onIconClick: () -> Unit,
    ) {
        Row(modifier = modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the title all the width the icon leaves, which pushes the icon to
            // the row's end.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading,
            )
            // Because clickable is applied after size, the 24 dp box is the whole tap target.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable(onClick = onIconClick),
            )
        }
    }
}
