/*
 * Draws the feedback form as a stateless composable: a column with a title, a centred subtitle, a
 * multi-line text field and a send button, separated by fixed spacers. The caller owns both the
 * text and the enabled flag. Every keystroke goes out through onFeedbackTextChanged, and the field
 * only shows what the caller passes back in feedbackText, so the caller must store the new value
 * for typing to appear. The button forwards its click to onSubmit and is gated by enabled.
 */
package app.dispatch

import com.veltelio.uniwell.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.components.ActionButtons.PrimaryButton
import theme.AppTheme
import quiz.choice.showTitle

@Composable
fun FeedbackField(
    modifier: Modifier = Modifier,
    feedbackText: String,
    onFeedbackTextChanged: (String) -> Unit,
    enabled: Boolean,
    onSubmit: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so its own size or padding is applied before
    // the full width and 16 dp side padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(36.dp))
        showTitle(
            title = stringResource(R.string.web_feedback_window_title),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.web_feedback_window_subtitle),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The height is fixed at 160 dp and maxLines is 5, so the box does not grow with its text
        // and longer input scrolls inside it.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            value = feedbackText,
            onValueChange = onFeedbackTextChanged,
            textStyle = AppTheme.typography.body,
            placeholder = {
                Text(text = stringResource(R.string.web_feedback_window_placeholder))
            },
            maxLines = 5,
            // Corner radius given in percent
            shape = RoundedCornerShape(9),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppTheme.colors.neutral.darkest,
                focusedContainerColor = AppTheme.colors.primary.lightest,
                unfocusedContainerColor = AppTheme.colors.neutral.lightest,
                cursorColor = AppTheme.colors.primary.dark,
                selectionColors = TextSelectionColors(
                    handleColor = AppTheme.colors.primary.dark,
                    backgroundColor = AppTheme.colors.primary.light,
                ),
                focusedBorderColor = AppTheme.colors.primary.dark,
                unfocusedBorderColor = AppTheme.colors.neutral.medium,
            ),
        )
        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.action_send),
            enabled = enabled,
            onClick = onSubmit
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
