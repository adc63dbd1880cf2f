/*
 * Draws a centred label on a background with 12dp rounded corners, taking both colours from the
 * ButtonStyle. The whole box is the tap target. Width is left to the caller's modifier, while the
 * 14dp vertical padding sets the height around the text.
 */
package app.fasting.snackbar

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fasting.label.ButtonStyle
import theme.AppTheme

/** A text button drawn in the colours of its [ButtonStyle]. */
@Composable
internal fun StyledButton(
  @StringRes textRes: Int,
  modifier: Modifier = Modifier,
  buttonStyle: ButtonStyle,
  onClick: () -> Unit
) {
  Box(
    modifier = modifier
      .clip(RoundedCornerShape(12.dp))
      .background(buttonStyle.backgroundColor())
      .clickable(onClick = onClick)
      .padding(vertical = 14.dp),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = stringResource(textRes),
      color = buttonStyle.contentColor(),
      style = AppTheme.typography.button
    )
  }
}
