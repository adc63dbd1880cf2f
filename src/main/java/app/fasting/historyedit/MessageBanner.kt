/*
 * Draws the header of a sheet-style banner: a small handle bar, a row with a close icon and a
 * fixed title, and a centered caption showing the supplied duration text. The three parts are
 * emitted as siblings with no wrapping layout, so the caller's parent composable decides how they
 * stack. The only interaction is the close icon, which forwards taps to onCloseClicked.
 */
package app.fasting.historyedit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.UiText
import com.veltelio.uniwell.R
import app.clickable.clickableItem
import theme.AppTheme

@Composable
fun MessageBanner(
    duration: UiText.Resource,
    onCloseClicked: () -> Unit
) {
    // Handle bar centered at the top
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
    ) {
        // The 8dp top padding, the 4dp bar and the 12dp bottom padding add up to exactly the 24dp
        // height of the surrounding Column.
        Box(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 12.dp)
                .width(48.dp)
                .height(4.dp)
                .background(AppTheme.colors.controls.handle, RoundedCornerShape(10))
                .align(Alignment.CenterHorizontally)
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
    ) {
        // Pinned to the start edge of the 44dp row, while the title below is centered in the same
        // Box, so the icon and title share one layer rather than being laid out side by side.
        Icon(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickableItem(onClick = { onCloseClicked() }),
            painter = painterResource(id = R.drawable.ic_clear),
            contentDescription = null,
            tint = AppTheme.colors.controls.primary
        )

        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.history_edit),
            color = AppTheme.colors.controls.primary,
            style = AppTheme.typography.body
        )
    }

    // Full width plus centered text alignment keeps the caption centered under the title whatever
    // its length.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = duration.asComposableString(),
        color = AppTheme.colors.text.secondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.caption
    )
}
