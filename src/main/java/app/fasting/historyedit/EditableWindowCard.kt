/*
 * Lays out a 92dp rounded card as one row: a dashed marker, a column of two labels, a flexible
 * spacer and a column of two times. Each time text is its own tap target and passes the matching
 * end of windowState.payload to its callback. The caller therefore receives a real date and time
 * rather than the displayed string, and decides which picker to open. Both columns are aligned by
 * baseline, so the first label sits level with the first time.
 */
package app.fasting.historyedit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fasting.label.FastingWindowLabelState
import app.fasting.snackbar.DashedDivider
import com.veltelio.uniwell.R
import fasting.payload.FastingDateTimePayload
import theme.AppTheme

/**
 * A recorded fast's window as the timeline card shows it, where the start and the end are tapped
 * apart: each tap hands over that end's date and time.
 */
@Composable
internal fun EditableWindowCard(
    windowState: FastingWindowLabelState,
    onStartClick: (FastingDateTimePayload) -> Unit,
    onEndClick: (FastingDateTimePayload) -> Unit,
) {
    Row(
        modifier = Modifier
            .height(92.dp)
            .fillMaxWidth()
            .background(AppTheme.colors.surface.primary, RoundedCornerShape(16.dp))
    ) {
        DashedDivider(
            Modifier
                .padding(start = 16.dp, end = 8.dp)
                .size(width = 8.dp, height = 34.dp)
                .alignByBaseline()
        )
        Column(modifier = Modifier.alignByBaseline()) {
            Text(
                text = stringResource(R.string.s_eating),
                style = AppTheme.typography.body,
                color = AppTheme.colors.text.secondary
            )
            // Baseline alignment lines up only the first lines. The second label stays level with
            // the second time because both columns use the same body style and an equal 8dp gap.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.s_fasting),
                style = AppTheme.typography.body,
                color = AppTheme.colors.text.secondary
            )
        }
        // The weight(1f) spacer takes the remaining width, pushing the time column to the card's
        // end edge.
        Spacer(modifier = Modifier.weight(1f))
        Column(modifier = Modifier.alignByBaseline().padding(end = 16.dp)) {
            Text(
                text = windowState.start.asComposableString(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.text.primary,
                modifier = Modifier.clickable { onStartClick(windowState.payload.start) }
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = windowState.end.asComposableString(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.text.primary,
                modifier = Modifier.clickable { onEndClick(windowState.payload.end) }
            )
        }
    }
}
