/*
 * Two overloads of a modal question dialog built from string resources. Both are drawn as a
 * rounded card on the theme surface colour, with 30dp side margins. The first asks a yes/no
 * question and reports the answer before dismissing. The second shows a description and a single
 * confirm button.
 */
package app.fasting.snackbar

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.fasting.label.ButtonStyle
import theme.AppTheme
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * Yes/no variant. The labels come from negativeRes and positiveRes, and each button reports its
 * Boolean through onDialogAnswer.
 */
@Composable
fun FastingQuestionDialog(
  @StringRes titleRes: Int,
  @StringRes positiveRes: Int,
  @StringRes negativeRes: Int,
  onDismiss: () -> Unit,
  onDialogAnswer: (Boolean) -> Unit
) {
  // usePlatformDefaultWidth = false removes the platform's width limit, so fillMaxWidth minus the
  // margins sets the card width. A back press or an outside tap calls onDismiss.
  Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(usePlatformDefaultWidth = false)
  ) {
    // Padding placed before the background leaves 30dp of see-through margin on each side. The
    // padding after it is the card's 16dp inner spacing.
    Column(
      modifier = Modifier
        .padding(horizontal = 30.dp)
        .fillMaxWidth()
        .background(AppTheme.colors.surface.background, RoundedCornerShape(16.dp))
        .padding(16.dp)
    ) {
      Text(
        text = stringResource(titleRes),
        modifier = Modifier.padding(bottom = 16.dp),
        color = AppTheme.colors.surface.text,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.h2
      )
      Row(
        modifier = Modifier.fillMaxWidth()
      ) {
        // weight(1f) on both buttons splits the width left after the 16dp spacer evenly. Each
        // button calls onDialogAnswer before onDismiss.
        StyledButton(
          negativeRes,
          modifier = Modifier.weight(1f),
          buttonStyle = ButtonStyle.Secondary,
          onClick = {
            onDialogAnswer(false)
            onDismiss()
          }
        )
        Spacer(Modifier.width(16.dp))
        StyledButton(
          positiveRes,
          modifier = Modifier.weight(1f),
          buttonStyle = ButtonStyle.Primary,
          onClick = {
            onDialogAnswer(true)
            onDismiss()
          }
        )
      }
    }
  }
}

/**
 * Modal confirmation built from string resources: a title, a description and one confirming
 * button. Confirming reports the answer; an outside tap or back press dismisses.
 */
@Composable
fun FastingQuestionDialog(
  @StringRes titleId: Int,
  @StringRes contentId: Int,
  @StringRes confirmationButtonLabelId: Int,
  onConfirmationButtonClick: () -> Unit,
  onDismissRequest: () -> Unit
) {
  Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties(usePlatformDefaultWidth = false)
  ) {
    Column(
      modifier = Modifier
        .padding(horizontal = 30.dp)
        .fillMaxWidth()
        .background(AppTheme.colors.surface.background, RoundedCornerShape(16.dp))
        .padding(16.dp)
    ) {
      Text(
        text = stringResource(titleId),
        modifier = Modifier.padding(bottom = 8.dp),
        color = AppTheme.colors.surface.text,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.h2
      )
      Text(
        text = stringResource(contentId),
        modifier = Modifier.padding(bottom = 16.dp),
        color = AppTheme.colors.surface.text,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body
      )
      // Unlike the yes/no variant, a click here only runs onConfirmationButtonClick;
      // onDismissRequest is not called.
      StyledButton(
        confirmationButtonLabelId,
        modifier = Modifier.fillMaxWidth(),
        buttonStyle = ButtonStyle.Primary,
        onClick = onConfirmationButtonClick
      )
    }
  }
}
