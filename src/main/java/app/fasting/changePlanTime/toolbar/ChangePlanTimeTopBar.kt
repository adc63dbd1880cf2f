/*
 * Lays out the header as one full-width row with 16dp side and 12dp vertical padding, centring its
 * children vertically. The icon's tap goes straight to onBackClick; the bar keeps no state of its
 * own.
 */
package app.fasting.changePlanTime.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.clickable.clickableSingle
import com.veltelio.uniwell.R
import theme.AppTheme

/** The change-time sheet's top bar: the close icon (back) and the sheet's title. */
@Composable
fun ChangePlanTimeTopBar(onBackClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24dp size is set before clickableSingle, so the tap area is the icon itself. A null
        // contentDescription gives it no spoken label.
        Icon(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickableSingle(true, onClick = onBackClick),
            tint = AppTheme.colors.navigationIcon,
        )
        // The 16dp start padding separates the title from the icon. The row's own padding supplies
        // the outer margins.
        Text(
            text = stringResource(R.string.fasting_time_change),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.textPrimary,
            modifier = Modifier.padding(start = 16.dp),
        )
    }
}
