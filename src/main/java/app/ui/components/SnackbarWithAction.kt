/*
 * Draws a message bar with a retry text at its end in the color the caller passes. Tapping the
 * retry text runs the caller's action. Colors and text styles come from the theme's composition
 * locals.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.UiText
import app.clickable.clickableSingle
import com.veltelio.uniwell.R
import theme.LocalUMColorScheme
import theme.LocalUMTypography

/**
 * A bar in [color] with the message and a retry action at its end; the action runs [action].
 */
@Composable
fun SnackbarWithAction(
    modifier: Modifier = Modifier,
    message: UiText,
    color: Color,
    action: () -> Unit,
) {
    val colors = LocalUMColorScheme.current
    val typography = LocalUMTypography.current
    // heightIn sets only a minimum of 52dp, so a message that wraps makes the bar taller. The end
    // padding is 8dp because the retry text adds its own 8dp of padding, giving 16dp from the edge
    // to the retry label, the same as the start side.
    Row(
        modifier
            .heightIn(min = 52.dp)
            .background(color)
            .padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = message.asComposableString(),
            modifier = Modifier.weight(1f),
            color = colors.black.black0,
            style = typography.caption
        )
        Text(
            text = stringResource(R.string.retry),
            modifier = Modifier
                .clickableSingle(onClick = action)
                .padding(8.dp),
            color = colors.black.black0,
            style = typography.buttonSmall
        )
    }
}
