/*
 * Lays out the decoration around a BasicTextField's inner text as one 48dp rounded row on the
 * secondary background: an optional leading icon, a text area that takes the remaining width, and
 * an optional trailing icon. A null icon resource leaves that icon out, and its click handler is
 * then never attached. The placeholder shows only while it is non-null and the value is empty, and
 * the inner text field is drawn in the same Box on top of it.
 */
package app.meals.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import theme.ThemeAccessors
import androidx.compose.ui.text.font.FontWeight

class TextFieldSlotContent(
    private val leadingIconRes: Int?,
    private val trailingIconRes: Int?,
    private val onLeadingIconClick: () -> Unit,
    private val placeholderText: String?,
    private val fieldValue: TextFieldValue,
    private val onTrailingIconClick: () -> Unit,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Clipping comes before the background so the fill has rounded corners; the end padding
        // sits inside the fill and keeps the trailing icon off the edge, while the start has no
        // padding, so a leading icon touches the start edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = ThemeAccessors.currentColors.secondary)
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Each icon is 24dp, tinted purple, and clickable over its whole area; no content
            // description is given.
            leadingIconRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onLeadingIconClick),
                    colorFilter = ColorFilter.tint(ThemeAccessors.currentColors.purple),
                )
            }
            // Weight 1 makes this box take all width left after the icons, which pins the trailing
            // icon to the end; the 12dp start padding applies even when there is no leading icon.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
            ) {
                // Example: with placeholder text set and an empty value, the placeholder shows;
                // after one character is typed the value is non-empty and it disappears.
                if (placeholderText != null && fieldValue.text.isEmpty()) {
                    Text(
                        text = placeholderText,
                        color = ThemeAccessors.currentColors.purple,
                        style = ThemeAccessors.currentTypography.body1Text.copy(fontWeight = FontWeight.Normal),
                    )
                }
                // Called after the placeholder so the editable text draws above it; BasicTextField
                // needs this called exactly once for the field to show and edit text.
                innerTextField()
            }
            trailingIconRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onTrailingIconClick),
                    colorFilter = ColorFilter.tint(ThemeAccessors.currentColors.purple),
                )
            }
        }
    }
}
