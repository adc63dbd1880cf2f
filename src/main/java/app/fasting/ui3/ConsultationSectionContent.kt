/*
 * Lays out a full-width column: a close text button at the row's end, a heading, body text and a
 * full-width consultation button. It only reports taps through its two callbacks; closing the help
 * or opening the consultation is left to the caller.
 */
package app.fasting.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.LocalAppTypography

/**
 * Help offered to a user at risk: a short note and a button that opens the coach consultation.
 */
@Composable
fun ConsultationSectionContent(
    onDismissRequest: () -> Unit,
    onConsultationClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The weight(1f) spacer fills the row, so the close button sits at the end edge.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(R.string.risk_user_help_close))
            }
        }
        // The heading style comes from LocalAppTypography, so it follows the typography provided
        // by the surrounding theme.
        Text(text = stringResource(R.string.risk_user_help_title), style = LocalAppTypography.current.heading3)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.risk_user_help_text))
        Spacer(modifier = Modifier.height(24.dp))
        // The button fills the column's width, inside the 24dp side padding.
        Button(onClick = onConsultationClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.risk_user_help_button))
        }
    }
}
