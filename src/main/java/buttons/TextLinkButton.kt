/*
 * Draws a centered, link-styled text row that can swap its label for a progress spinner when
 * clicked.
 */
package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.components.AppText
import app.compose.components.ButtonSize
import theme.AppTheme

/**
 * A full-width text button drawn as a link. With [showLoading], a click swaps the text for a
 * spinner (and ignores further clicks) while [onClick] does its work.
 */
@Composable
fun TextLinkButton(
    modifier: Modifier?,
    text: String,
    showLoading: Boolean = false,
    onClick: () -> Unit
) {
    // Kept across recompositions, and set only by a click while showLoading is true.
    var loading by remember { mutableStateOf(false) }
    // A null modifier falls back to an empty Modifier. The row is at least the big button height
    // and adds 14.dp of vertical padding inside the click area.
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .heightIn(min = ButtonSize.Big.buttonHeight.dp)
            .clickable(enabled = !loading) {
                // loading is set before onClick runs, so clicks are disabled and the spinner shows
                // even if onClick returns at once.
                if (showLoading) loading = true
                onClick()
            }
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner and the text both use the brand color, so the swap keeps the row's color.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = AppTheme.colors.brand.primary,
                strokeWidth = 2.dp
            )
        } else {
            AppText(
                text = text,
                color = AppTheme.colors.brand.primary,
                style = ButtonSize.Big.textStyle()
            )
        }
    }
}
