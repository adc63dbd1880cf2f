/*
 * Draws the diary screen's top area: a header row with the title, a feedback icon and, when a
 * consultations state is given, the coach's image card, plus a date bar with previous and next
 * arrows around a calendar button showing the current date. Neither composable keeps state beyond
 * remembered interaction sources. Every tap goes up through a callback, so the caller owns the
 * date and decides what each click does.
 */
package app.diary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dashboard.cards.ConsultationsIconState
import app.diary.water.CoachImageCard
import app.clickable.spacerWidth
import app.ui.components3.TitledButton
import androidx.compose.foundation.Image
import app.compose.components.AppText
import theme.AppTheme
import app.ui2.formatDate
import com.veltelio.uniwell.R
import java.time.LocalDate

@Composable
fun DiaryHeader(
    modifier: Modifier,
    state: ConsultationsIconState?,
    onFeedbackClicked: () -> Unit,
    onConsultationsIconClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.diary_header_title),
            style = AppTheme.typography.headline,
            color = AppTheme.colors.text.primary
        )
        // The weighted spacer takes all leftover width, pushing the feedback icon and coach card
        // to the end of the row.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.ic_leave_feedback),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onFeedbackClicked::invoke)
        )
        // A null state hides both the 12 dp gap and the coach card, so the feedback icon then ends
        // the row.
        if (state != null) {
            spacerWidth(12.dp)
            CoachImageCard(
                coachImageUrl = state.coachImageUrl,
                coachHasNewMessage = state.hasMessage,
                onConsultationsIconClick = onConsultationsIconClick
            )
        }
    }
}

@Composable
fun DateNavigator(
    modifier: Modifier,
    currentDate: LocalDate,
    onPreviousDayClicked: () -> Unit,
    onNextDayClicked: () -> Unit,
    onCalendarClicked: () -> Unit
) {
    // The caller's modifier is extended with fillMaxWidth, so the bar spans the full width
    // whatever modifier is passed.
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.height(60.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Size 48 dp, then padding of 8 dp on top, end and bottom, leaves a 40 by 32 dp inner
            // area. Because clickable comes after padding, only that inner area takes taps. A null
            // indication shows no ripple, and remember keeps one interaction source across
            // recompositions.
            Image(
                painter = painterResource(id = R.drawable.ic_arrowleft32black),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onPreviousDayClicked() }
                    )
            )

            // This spacer and the one after the button have equal weight, so they split the free
            // width evenly and keep the calendar button centred between the arrows.
            Spacer(Modifier.weight(1f))

            // The date label is resolved against the current context, so it follows the device
            // locale; the year shows only for a date in another year.
            TitledButton(
                title = currentDate.formatDate(
                    context = LocalContext.current,
                    year = true
                ),
                iconResId = R.drawable.ic_diary_calendar,
                style = AppTheme.typography.label,
                onClick = { onCalendarClicked() }
            )

            Spacer(Modifier.weight(1f))

            // Mirrors the left arrow, with padding on the start side instead of the end, so the
            // icon sits against the right edge.
            Image(
                painter = painterResource(id = R.drawable.ic_arrowright32black),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onNextDayClicked() }
                    )
            )
        }
    }
}
