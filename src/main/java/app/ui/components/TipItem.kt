/*
 * Renders one tip as a bordered, clickable row with its emoji followed by its localized text. The
 * text is resolved once from the tip's string resource. That same string feeds both the label and
 * the click callback, so callers get exactly the displayed text without resolving it again.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fakechat.FakeChatScreenTipModel
import app.clickable.clickableItem
import theme.AppTheme

@Composable
fun TipItem(
    tip: FakeChatScreenTipModel,
    onTipClicked: (FakeChatScreenTipModel, String) -> Unit
) {
    // Resolved here because stringResource must be called during composition, not inside the click
    // lambda.
    val tipText = stringResource(tip.textRes)

    // Border comes before padding, so the 8.dp padding sits inside the rounded outline rather than
    // outside it.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = AppTheme.colors.primary.border,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp)
            .clickableItem { onTipClicked(tip, tipText) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = tip.emoji,
            fontSize = 14.sp
        )
        // Gives a fixed 8.dp gap between the emoji and the text.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = tipText,
            color = AppTheme.colors.primary.text,
            style = AppTheme.typography.body
        )
    }
}
