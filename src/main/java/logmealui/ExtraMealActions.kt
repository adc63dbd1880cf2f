/*
 * Lays out the log meal default content in a single scrolling column: three fixed action rows,
 * then recent and frequent foods, each section only if it has items. ActionRow and SectionTitle
 * style the rows, and SectionTitle is internal so that search results can reuse it.
 */
package logmealui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import theme.AppTheme

/** Default content: the ways to add food (custom entry, photo scan, barcode), then recent and frequent foods. */
@Composable
fun ExtraMealActions(
    modifier: Modifier,
    recentItems: List<TrackerFood>,
    frequentItems: List<TrackerFood>,
    onItemClick: (TrackerFood) -> Unit,
    onCustomEntryClick: () -> Unit,
    onScanMealAiClick: () -> Unit,
    onBarcodeScanClick: () -> Unit,
) {
    // The column is not lazy, so every food row is composed. The remembered scroll state keeps the
    // position across recompositions.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // The three actions always show, in this order, above any food lists.
        ActionRow(stringResource(R.string.log_meal_custom_entry), onCustomEntryClick)
        ActionRow(stringResource(R.string.track_log_meal_scan_photo), onScanMealAiClick)
        ActionRow(stringResource(R.string.track_log_meal_scan_barcode), onBarcodeScanClick)
        // An empty list hides its heading as well, so no bare title appears.
        if (recentItems.isNotEmpty()) {
            SectionTitle(stringResource(R.string.track_log_meal_recent))
            // Each food row gets the same click handler and no add control.
            recentItems.forEach { FoodRow(it, onItemClick) }
        }
        if (frequentItems.isNotEmpty()) {
            SectionTitle(stringResource(R.string.track_log_meal_frequent))
            // Frequent foods always follow recent ones.
            frequentItems.forEach { FoodRow(it, onItemClick) }
        }
    }
}

@Composable
private fun ActionRow(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padding belongs to the tap area and the whole padded
    // row responds.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        style = AppTheme.typography.button2,
    )
}

@Composable
internal fun SectionTitle(text: String) {
    // Extra top padding separates each section from the rows above it.
    Text(text = text, modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), style = AppTheme.typography.body2)
}
