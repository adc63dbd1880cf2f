/*
 * Builds a confirmation dialog with a title and two text buttons. StopDialog shows a Compose
 * Dialog and uses LabeledButton for cancel and confirm. Both buttons end by calling onDismiss, and
 * confirm calls onStopClicked first. The caller decides whether the dialog is composed and must
 * stop composing it when onDismiss fires.
 */
package stopdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.clickable.spacerWidth
import app.clickable.spacerHeight
import app.clickable.clickableItem
import com.veltelio.uniwell.R
import theme.AppTheme

@Composable
fun LabeledButton(labelRes: Int, modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier, such as a Row weight, applies first, followed by a 48dp minimum
    // height and the inner padding. clickableItem comes after the padding, so it wraps only the
    // inner text area.
    Text(
        text = stringResource(labelRes),
        modifier = modifier
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clickableItem(onClick = { onClick() }),
        color = AppTheme.colors.accent.primary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.button
    )
}

@Composable
fun StopDialog(onStopClicked: () -> Unit, onDismiss: () -> Unit) {
    // Default DialogProperties route both back presses and taps outside the card to
    // onDismissRequest, which means onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties()
    ) {
        // The first padding insets the card 40dp from the window's sides before the background is
        // drawn. The second padding comes after the background, so it spaces the content 24dp
        // inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.surface.background, RoundedCornerShape(2.dp))
                .padding(24.dp)
        ) {
            // Title
            Text(
                text = stringResource(R.string.stop_fasting_title),
                style = AppTheme.typography.title,
                color = AppTheme.colors.surface.text
            )

            // Buttons
            spacerHeight(16.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Because fill is false, the weights only cap the widths. The unweighted 8dp
                // spacer is measured first, and the leftover space is then split 2:1. For example,
                // if 300dp is left, cancel may take up to 200dp and confirm up to 100dp; shorter
                // labels keep their natural width.
                LabeledButton(
                    labelRes = R.string.stop_fasting_cancel,
                    modifier = Modifier.weight(2f, fill = false),
                    onClick = { onDismiss() }
                )
                spacerWidth(8.dp)
                // onStopClicked runs before onDismiss, so the stop action fires while the dialog
                // is still composed.
                LabeledButton(
                    labelRes = R.string.stop_fasting_confirm,
                    modifier = Modifier.weight(1f, fill = false),
                    onClick = {
                        onStopClicked()
                        onDismiss()
                    }
                )
            }
        }
    }
}
