/*
 * Full-width box with a soft shadow that holds one small primary button showing the given resource
 * text; a click runs onButtonClicked.
 */
package app.fasting.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.base.UiText
import app.compose.components.ButtonSize
import app.compose.components.ActionButtons.PrimaryButton
import app.ui.shadow.coloredShadow

@Composable
fun FastingInfoDialog(
  text: UiText.Resource,
  onButtonClicked: () -> Unit
) {
  // Black at 10% alpha, passed with 8dp and 16dp to coloredShadow.
  val borderColor = Color.Black.copy(alpha = 0.1f)
  // The shadow is drawn before the padding is applied, so it spans the whole box. The two paddings
  // add up: the button sits 24dp from the top (8 + 16), 24dp from each side and 16dp from the
  // bottom.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .coloredShadow(borderColor, 8.dp, 16.dp)
      .padding(top = 8.dp)
      .padding(horizontal = 24.dp, vertical = 16.dp),
    contentAlignment = Alignment.TopStart
  ) {
    PrimaryButton(
      modifier = Modifier.fillMaxWidth(),
      text = text.asComposableString(),
      size = ButtonSize.Small,
      onClick = onButtonClicked
    )
  }
}
