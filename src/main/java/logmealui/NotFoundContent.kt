/*
 * Shown when a search finds nothing. It states the query and offers a custom entry instead.
 */
package logmealui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.AppTheme

/** Shown when a search finds nothing: names the query and offers a custom entry. */
@Composable
fun NotFoundContent(query: String, onCustomEntryClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The query fills the format argument of the not-found string.
        Text(text = stringResource(R.string.track_log_meal_not_found, query), style = AppTheme.typography.body2)
        // Styled as a button and tappable only on the text and its padding. It calls the same
        // handler as the custom entry action row.
        Text(
            text = stringResource(R.string.log_meal_custom_entry),
            modifier = Modifier.clickable(onClick = onCustomEntryClick).padding(vertical = 14.dp),
            style = AppTheme.typography.button2,
        )
    }
}
