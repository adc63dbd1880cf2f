/*
 * Renders a fasting card: a header above a shadowed, clickable panel that holds an icon, two lines
 * of text and a trailing arrow. FastingCard reads the current LanneMexState from the given State,
 * gets both strings from titleFor and subtitleFor, and picks TitledValueRow or LabelAndValueRow
 * based on the state's isActive flag. titleFor and subtitleFor map each state to its text, and
 * formatDuration turns second counts into an hours, minutes and seconds string. A tap on the panel
 * runs one SearchOrFastingCardAction built from the callback and the State holder.
 */
package app.diary.water

import app.callbacks7.SearchOrFastingCardAction
import app.database.SwitchFunction
import com.veltelio.uniwell.R
import fasting.plan.LanneMexState
import app.ui.shadow.coloredShadow
import theme.AppTheme
import app.compose.components.AppText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import java.util.concurrent.TimeUnit

@Composable
public fun FastingCard(
  fastingCardState: State<LanneMexState>,
  onFastingClick: SwitchFunction,
) {
  // The action is remembered with the callback and the State holder as keys, so it is rebuilt only
  // when one of those objects changes, not on each recomposition caused by a new state value.
  val clickEvent = remember(onFastingClick, fastingCardState) {
    SearchOrFastingCardAction(3, onFastingClick, fastingCardState)
  }
  Column(modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
    AppText(text = stringResource(id = R.string.fasting_card_header),
      color = AppTheme.colors.palette.textPrimary,
      style = AppTheme.typography.h4)
    Spacer(modifier = Modifier.height(12.dp))
    // Modifier order matters here: the shadow and background come before padding, so they cover
    // the padded area, and clickable also comes before padding, so the whole panel, padding
    // included, takes the tap.
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier
        .fillMaxWidth()
        // 20% black shadow, shifted 2dp down
        .coloredShadow(Color(0x33000000), 1.dp, (-1).dp, DpOffset(0.dp, 2.dp), RoundedCornerShape(12.dp))
        .background(color = AppTheme.colors.palette.cardBackground, shape = RectangleShape)
        .clickable(onClick = { clickEvent() })
        .padding(12.dp)) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        Image(painter = painterResource(id = R.drawable.ic_fasting_card),
          contentDescription = null)
        Spacer(modifier = Modifier.width(12.dp))
        // Active states show the subtitle as the main line with the title below it as a red
        // caption, and a null subtitle becomes an empty line. Inactive states pass the nullable
        // subtitle to TitledValueRow, which leaves out the caption when it is null.
        if (fastingCardState.value.isActive) {
          LabelAndValueRow(modifier = Modifier.alignByBaseline(),
            label = subtitleFor(fastingCardState.value) ?: "",
            value = titleFor(fastingCardState.value))
        } else {
          TitledValueRow(modifier = Modifier.alignByBaseline(),
            title = subtitleFor(fastingCardState.value),
            value = titleFor(fastingCardState.value))
        }
        // A weighted spacer with fill takes all the remaining row width, which pushes the arrow to
        // the trailing edge.
        Spacer(modifier = Modifier.weight(1f, true))
        Image(painter = painterResource(id = R.drawable.ic_row_arrow_right),
          contentDescription = null,
          modifier = Modifier.alignByBaseline())
      }
    }
  }
}

/**
 * Shows an optional red, uppercased caption above a main value line; with a null title, only the
 * value line is laid out.
 */
@Composable
public fun TitledValueRow(
  modifier: Modifier,
  title: String?,
  value: String,
) {
  Column(modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
    if (title != null) {
      AppText(text = title.uppercase(),
        color = AppTheme.colors.palette.red,
        style = AppTheme.typography.captionSmall)
    }
    AppText(text = value,
      color = AppTheme.colors.palette.textPrimary,
      style = AppTheme.typography.body1SemiBold)
  }
}

/**
 * Uses the same two-line column as TitledValueRow with the roles swapped: the label is the main
 * line and the value is the red caption below it, and both lines are always shown.
 */
@Composable
public fun LabelAndValueRow(
  modifier: Modifier,
  label: String,
  value: String,
) {
  Column(modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
    AppText(text = label,
      color = AppTheme.colors.palette.textPrimary,
      style = AppTheme.typography.body1SemiBold)
    AppText(text = value,
      color = AppTheme.colors.palette.red,
      style = AppTheme.typography.captionSmall)
  }
}

/**
 * Picks the value line for each state: running and waiting states show their seconds as a
 * duration, CurrentLanneMex joins a prefix resource with the state's start time suffix, and the
 * other states show fixed resources.
 */
@Composable
public fun titleFor(lanneMexState: LanneMexState): String {
  // Both when blocks are exhaustive over LanneMexState, so adding a state means adding a branch
  // to both titleFor and subtitleFor.
  return when (lanneMexState) {
    is LanneMexState.InProgress -> formatDuration(lanneMexState.seconds)
    is LanneMexState.InProgressMoreLimit -> formatDuration(lanneMexState.seconds)
    is LanneMexState.NotStartOnTime -> stringResource(id = R.string.fasting_card_not_started_on_time)
    is LanneMexState.WaitingFasting -> formatDuration(lanneMexState.seconds)
    is LanneMexState.CurrentLanneMex -> "${stringResource(id = R.string.fasting_card_start_prefix)}${lanneMexState.startFastTimeSuffix}"
    is LanneMexState.TurnOff -> stringResource(id = R.string.fasting_card_turned_off_title)
    is LanneMexState.History -> stringResource(id = R.string.fasting_card_history_title)
    // No fasting running or planned reads like the turned-off timer.
    is LanneMexState.Empty -> stringResource(id = R.string.fasting_card_turned_off_title)
  }
}

@Composable
public fun subtitleFor(lanneMexState: LanneMexState): String? {
  // Gives the caption or label text. NotStartOnTime and History return null, so an inactive card
  // with either state shows only the title line, and an active one shows a blank label.
  // CurrentLanneMex builds its text from the state's plan prefix followed by a suffix resource.
  return when (lanneMexState) {
    is LanneMexState.InProgress -> stringResource(id = R.string.fasting_card_in_progress_subtitle)
    is LanneMexState.InProgressMoreLimit -> stringResource(id = R.string.fasting_card_in_progress_subtitle)
    is LanneMexState.NotStartOnTime -> null
    is LanneMexState.WaitingFasting -> stringResource(id = R.string.fasting_card_waiting_subtitle)
    is LanneMexState.CurrentLanneMex -> "${lanneMexState.planPrefix}${stringResource(id = R.string.fasting_card_plan_suffix)}"
    is LanneMexState.TurnOff -> stringResource(id = R.string.fasting_card_turned_off_subtitle)
    is LanneMexState.History -> null
    is LanneMexState.Empty -> stringResource(id = R.string.fasting_card_turned_off_subtitle)
  }
}

@Composable
public fun formatDuration(seconds: Long): String {
  // toSeconds is an identity conversion here, and each part is taken from the full total, so 3725
  // seconds gives 5 seconds, 62 % 60 = 2 minutes and 1 hour.
  val remainingSeconds = TimeUnit.SECONDS.toSeconds(seconds) % 60L
  val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60L
  // Hours are not wrapped, so 90000 seconds gives 25 hours; a negative input gives negative parts,
  // because Kotlin's % keeps the sign of the dividend.
  val hours = TimeUnit.SECONDS.toHours(seconds)
  // The spread array fills the format string's arguments in order: hours, minutes, then seconds.
  return stringResource(id = R.string.fasting_card_duration_format,
    *arrayOf(hours, minutes, remainingSeconds))
}
