/*
 * Draws a 92dp clickable card for a fasting window. The card shows a dashed divider and two
 * stacked labels on the left, with the window's start and end texts pushed to the right edge.
 * StartEndRow draws the start text followed by an arrow, and the end text below it. ClickableCard
 * fills it from the state's start and end and passes the state's payload to the callback on each
 * tap.
 */
package app.dashboard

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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.base.UiText
import app.fasting.label.FastingWindowLabelState
import app.fasting.snackbar.DashedDivider
import fasting.payload.FastingStartEndTimePayload
import theme.AppTheme

/**
 * Puts the start text and an arrow on the first line and the end text 8dp below, so both lines
 * keep 16dp free at their end.
 */
@Composable
internal fun StartEndRow(modifier: Modifier, start: UiText, end: UiText) {
    Column(modifier = modifier) {
        Row {
            Text(
                text = start.asComposableString(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.text.primary,
            )
            // With no content description, the arrow is treated as decorative and accessibility
            // services skip it.
            Icon(
                modifier = Modifier.padding(start = 4.dp, end = 16.dp).size(16.dp),
                painter = painterResource(R.drawable.ic_timeline_arrow_shape_right_gradient),
                contentDescription = null,
                tint = AppTheme.colors.text.primary
            )
        }
        // This 8dp gap matches the gap between the two labels in ClickableCard, so each label pair
        // sits on the same line.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = end.asComposableString(),
            style = AppTheme.typography.body,
            color = AppTheme.colors.text.primary,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

@Composable
internal fun ClickableCard(state: FastingWindowLabelState, onClicked: (FastingStartEndTimePayload) -> Unit) {
    // The whole row is the click target, and every tap passes state.payload unchanged to
    // onClicked.
    Row(
        modifier = Modifier
            .height(92.dp)
            .fillMaxWidth()
            .clickable { onClicked(state.payload) }
            .background(AppTheme.colors.surface.primary, RoundedCornerShape(16.dp))
    ) {
        DashedDivider(
            Modifier
                .padding(start = 16.dp, end = 8.dp)
                .size(width = 8.dp, height = 34.dp)
                .alignByBaseline()
        )
        // Aligning by baseline makes the first label share its text baseline with the start text
        // in StartEndRow.
        Column(modifier = Modifier.alignByBaseline()) {
            Text(
                text = stringResource(R.string.s_eating),
                style = AppTheme.typography.body,
                color = AppTheme.colors.text.secondary
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.s_fasting),
                style = AppTheme.typography.body,
                color = AppTheme.colors.text.secondary
            )
        }
        // The weighted spacer takes all free width, pushing StartEndRow to the end of the card.
        Spacer(modifier = Modifier.weight(1f))
        StartEndRow(Modifier.alignByBaseline(), state.start, state.end)
    }
}
