/*
 * Shows a full-width, centered note in the theme's body typography and tertiary content color,
 * with its top spacing set by the caller's button size.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.UiText
import theme.UniwellThemeAccessors

@Composable
fun FastingNoteText(
    smallButton: Boolean,
    text: UiText
) {
    // A small button gets 8.dp of space above the note instead of 16.dp. The bottom padding is
    // 8.dp in both cases.
    val topPadding = if (smallButton) 8.dp else 16.dp
    Text(
        text = text.asComposableString(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding, bottom = 8.dp),
        textAlign = TextAlign.Center,
        style = UniwellThemeAccessors.currentTypography.body,
        color = UniwellThemeAccessors.currentColors.content.tertiary
    )
}
