/*
 * Compose UI for setting first and last meal times: a heading, a subtitle and two tappable rows,
 * each with a label, a caption, a preformatted time and a chevron over a bottom divider. Tapping a
 * row reports which picker to open and the time it currently holds through onChangeTime. The
 * section holds no state of its own and only displays the formatted strings it is given.
 */
package app.recipe.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fasting.label.TimePickerType
import theme.LocalAppColors
import theme.LocalAppTypography
import com.veltelio.uniwell.R
import java.time.LocalTime

/**
 * The LocalTime values go back unchanged on tap so a picker can start from the current choice,
 * while the formatted strings are only displayed; nothing here checks that the two match.
 */
@Composable
fun MealTimesSection(
    firstMealTime: LocalTime,
    lastMealTime: LocalTime,
    firstMealFormattedTime: String,
    lastMealFormattedTime: String,
    index: Int,
    onChangeTime: (TimePickerType, LocalTime) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 28.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = stringResource(R.string.almade_setup_meal_times_title), color = LocalAppColors.current.content.primaryText, style = LocalAppTypography.current.heading)
        Spacer(modifier = Modifier.height(8.dp))
        // An empty format array gives the same result as looking the string up with no arguments.
        Text(text = stringResource(R.string.alamade_eating_schedule_setup_meal_times_subtitle, *arrayOf<Any>()), color = LocalAppColors.current.content.secondaryText, style = LocalAppTypography.current.body)
        Spacer(modifier = Modifier.height(16.dp))
        // The first row sends FirstMeal with firstMealTime and the second sends LastMeal with
        // lastMealTime, so swapping them would report the wrong picker.
        MealTimeRow(
            title = stringResource(R.string.feature_fast_alamade_strategy_window_first_meal_title),
            subtitle = stringResource(R.string.fasting_plan_window_when_eat_first_meal),
            formattedTime = firstMealFormattedTime,
            onClick = { onChangeTime(TimePickerType.FirstMeal, firstMealTime) },
        )
        MealTimeRow(
            title = stringResource(R.string.setup_eating_schedule_screen_last_meal_hint),
            subtitle = stringResource(R.string.swapcontent_cannot_postpone_body),
            formattedTime = lastMealFormattedTime,
            onClick = { onChangeTime(TimePickerType.LastMeal, lastMealTime) },
        )
    }
}

/**
 * The whole row width is clickable, and drawBehind comes before the 12dp vertical padding, so the
 * divider is placed against the padded height at the row's true bottom.
 */
@Composable
fun MealTimeRow(
    title: String,
    subtitle: String,
    formattedTime: String,
    onClick: () -> Unit,
) {
    // The draw callback is remembered keyed on this color, so a new DrawBehindLine is built only
    // when the divider color changes.
    val lineColor = LocalAppColors.current.content.divider
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .drawBehind(remember(lineColor) { DrawBehindLine(lineColor.value.toLong()) })
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Weight 1 gives the text column all the width left after the time and chevron, pushing
        // them to the row's end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = title, color = LocalAppColors.current.content.primaryText, style = LocalAppTypography.current.label)
            Text(text = subtitle, color = LocalAppColors.current.content.tertiaryText, style = LocalAppTypography.current.caption)
        }
        Text(text = formattedTime, color = LocalAppColors.current.content.tertiaryText, style = LocalAppTypography.current.label)
        // A null contentDescription marks the chevron as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.ic_chevron),
            contentDescription = null,
            tint = LocalAppColors.current.content.icon,
        )
    }
}
