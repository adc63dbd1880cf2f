/*
 * Header row for the log meal screen: a back arrow followed by the title.
 */
package logmealui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** Title row of the log meal screen with a back control. */
@Composable
fun LogMealHeader(title: String, onBack: () -> Unit) {
    // Horizontal padding matches the other log meal rows.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the arrow is clickable. Its end padding is part of the tap area and also spaces it
        // from the title.
        Text(text = "←", modifier = Modifier.clickable(onClick = onBack).padding(end = 16.dp), style = AppTheme.typography.body2)
        // The title is plain text and does nothing when tapped.
        Text(text = title, style = AppTheme.typography.body2)
    }
}
