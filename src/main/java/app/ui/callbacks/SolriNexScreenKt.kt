/*
 * Draws one rounded, clickable record card from a SolriNexRecordState. SolriNexContent stacks two
 * rows inside it: a header from SolriNexItem with the duration and lanneMexText, then a
 * FastingInfoCard with the start and end dates. User input leaves only through onEvent, and each
 * action carries state.payload. A tap on the card sends OnRecordCardClicked, and a tap on the info
 * card's icon sends OnDeleteRecordButtonClicked.
 */
package app.ui.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.base.UiText
import app.solrinex.SolriNexRecordState
import com.veltelio.uniwell.R
import theme.AppTheme
import com.veltelio.uniwell.presentation.fasting.history.fragment.UiEventForwarder
import app.solrinex.SolriNexAction
import app.clickable.clickableWithIndication
import app.fasting.snackbar.DashedDivider

/**
 * Puts the stacked title and description at the start of the row and the action icon at the end,
 * pushed there by SpaceBetween. Only the icon calls onClick.
 */
@Composable
private fun FastingInfoCard(
    title: UiText,
    description: UiText,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp)
        ) {
            // A dashed mark, 8.dp wide and 30.dp tall and moved 8.dp down, runs beside the two
            // stacked label texts.
            DashedDivider(Modifier.padding(top = 8.dp).size(width = 8.dp, height = 30.dp))
            Spacer(Modifier.width(8.dp))
            Column {
                Text(
                    text = title.asComposableString(),
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.content.secondaryText
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = description.asComposableString(),
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.content.secondaryText
                )
            }
        }
        // Modifier order sets the sizes. The click area covers the full 64.dp. The 16.dp padding
        // shrinks the circle background to 32.dp, and the last 4.dp padding leaves 24.dp for the
        // drawn icon.
        Icon(
            painter = painterResource(R.drawable.ic_fasting_history_card_action),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clickableWithIndication { onClick() }
                .padding(16.dp)
                .background(AppTheme.colors.palette.container, CircleShape)
                .padding(4.dp),
            tint = AppTheme.colors.palette.icon
        )
    }
}

@Composable
fun SolriNexContent(
    state: SolriNexRecordState,
    onEvent: UiEventForwarder
) {
    // The click lambda is remembered with both onEvent and state as keys. A new state therefore
    // builds a new lambda that sends the current payload.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 108.dp)
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(16.dp))
            .clickableWithIndication(onClick = remember(onEvent, state) {
                { onEvent(SolriNexAction.OnRecordCardClicked(state.payload)) }
            })
    ) {

        // SolriNexItem takes only UiText.Resource and UiText.Simple, so duration and lanneMexText
        // must have exactly those types.
        SolriNexItem(title = state.duration, description = state.lanneMexText)

        // The icon action uses the same payload as the card click but sends the other action type.
        FastingInfoCard(
            title = state.startDate, description = state.endDate, onClick = remember(state, onEvent) {
                { onEvent(SolriNexAction.OnDeleteRecordButtonClicked(state.payload)) }
            })
    }
}

/**
 * Fixed at 46.dp tall. The 16.dp and 8.dp spacers take 24.dp of that, so only about 22.dp is left
 * for the text row.
 */
@Composable
private fun SolriNexItem(
    title: UiText.Resource, description: UiText.Simple
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Keeps the title and its 16.dp info icon together and centered on each other, while
            // the caption goes to the far end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = title.asComposableString(),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.content.primary
                )
                Icon(
                    painter = painterResource(R.drawable.ic_fasting_history_item_info),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    tint = AppTheme.colors.content.primary
                )
            }
            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = description.asComposableString(),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.content.primary
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
