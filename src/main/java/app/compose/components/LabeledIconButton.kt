/*
 * Lays out a row with a localized title at the start and a 32dp image at the end; only the image
 * reacts to taps, through onIconClick.
 */
package app.compose.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTheme

object LabeledIconButton {
    @Composable
    fun LabeledIconRow(
        modifier: Modifier, @StringRes titleRes: Int, @DrawableRes iconRes: Int, onIconClick: () -> Unit
    ) {
        Row(
            modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8dp top padding pushes the text below the row's vertical centre line.
            Text(
                stringResource(titleRes),
                modifier = Modifier.padding(start = 4.dp, top = 8.dp),
                color = AppTheme.colors.neutral.text,
                style = AppTheme.typography.body
            )
            // The weighted spacer takes all leftover width, which pushes the image to the far end.
            Spacer(modifier = Modifier.weight(1f, true))
            // Padding comes before size, so the image needs 34dp of height. Clickable comes after
            // size, so the tap target is just the 32dp image. A null contentDescription means
            // accessibility services do not announce the icon.
            Image(painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(32.dp)
                    .clickable(onClick = onIconClick))
        }
    }
}
