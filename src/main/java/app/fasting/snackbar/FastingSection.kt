/*
 * Stacks a title row over the window's card. The title comes from a string resource the caller
 * supplies. The info icon beside it reports the window's payload to onHintClicked. ClickableCard
 * gets the whole label state and onFastingWindowSelected, so what the card shows and how it
 * reports a tap are decided there.
 */
package app.fasting.snackbar

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import app.dashboard.ClickableCard
import app.fasting.label.FastingWindowLabelState
import com.veltelio.uniwell.R
import fasting.payload.FastingStartEndTimePayload
import theme.AppTheme

/**
 * A titled fasting window: the title with an info icon (the hint), then the window's card. Both
 * callbacks get the window's payload.
 */
@Composable
fun FastingSection(
    fastingWindow: FastingWindowLabelState,
    @StringRes titleRes: Int,
    onFastingWindowSelected: (FastingStartEndTimePayload) -> Unit,
    onHintClicked: (FastingStartEndTimePayload) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Vertical centring keeps the 20dp icon level with the title, whose height follows the
        // titleMedium style.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(titleRes),
                style = AppTheme.typography.titleMedium,
                color = AppTheme.colors.text.primary,
            )
            // The 4dp padding comes before size and clickable, so the icon takes 24dp of width but
            // only its 20dp area responds to taps. With no content description it has no spoken
            // label.
            Icon(
                painter = painterResource(R.drawable.ic_fasting_eating_times_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(20.dp)
                    .clickable { onHintClicked(fastingWindow.payload) },
                tint = AppTheme.colors.text.secondary,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The card gets the same state and payload that the hint uses, 12dp below the header.
        ClickableCard(fastingWindow, onFastingWindowSelected)
    }
}
