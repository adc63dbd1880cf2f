/*
 * Draws a full-width top bar with a tappable back icon followed by a fixed title. The only input
 * is the callback run on an icon tap, and the colors and text style come from ThemeAccessors.
 */
package app.ui.components2

import com.veltelio.uniwell.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.ThemeAccessors

@Composable
fun BackHeader(
    onBackClick: () -> Unit
) {
    // The fixed padding is applied before statusBarsPadding, so the status-bar inset is added
    // inside it. With a 24dp status bar, the icon row starts 36dp below the top edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 24.dp,
                bottom = 16.dp
            )
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the 24dp icon itself is clickable, not the whole row. The tint recolors the
        // drawable to the theme's black.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { onBackClick() },
            colorFilter = ColorFilter.tint(ThemeAccessors.currentColors.black)
        )
        // weight(1f) gives the title all width left after the icon and the 32dp gap. Long text
        // wraps there instead of pushing into the 24dp end padding.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 32.dp,
                    end = 5.dp,
                ),
            text = stringResource(R.string.review_and_earn_points),
            style = ThemeAccessors.currentTypography.h3
        )
    }
}
