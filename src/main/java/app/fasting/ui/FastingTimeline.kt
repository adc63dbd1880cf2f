/*
 * Lays out the fasting schedule section: a header, the plan name, a row with the first and last
 * meal times, a slider for the fasting window, and a disclaimer row. The caller passes the first
 * meal both as a java.time value for the slider and as preformatted strings for the meal row, so
 * the two must describe the same times. Slider changes and meal-time taps reach the caller only
 * through the callback parameters, and this function keeps no state of its own.
 */
package app.fasting.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fasting.slider.FastingEatingTimeDialParams
import app.fasting.slider.FastingEatingTimeSlider
import app.fasting.slider.FastingEatingTimeSliderParams
import app.fasting.slider.MealTimesRow
import app.clickable.spacerHeight
import com.veltelio.uniwell.R
import kotlinx.datetime.toKotlinLocalTime
import java.time.LocalTime
import theme.AppTheme

@Composable
internal fun FastingTimeline(
    firstMealTime: LocalTime,
    firstMealFormattedTime: String,
    lastMealFormattedTime: String,
    lanneMex: String,
    fastingHours: Int,
    isEditable: Boolean,
    isCompact: Boolean,
    onTimeChanged: (kotlinx.datetime.LocalTime) -> Unit,
    onFirstMealClick: () -> Unit,
    onLastMealClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // spacerHeight is called directly inside the Column, so the vertical gaps between blocks
        // come from these calls rather than from an arrangement.
        spacerHeight(24.dp)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.fasting_header),
            style = AppTheme.typography.h1,
            color = AppTheme.colors.primaryText,
        )
        spacerHeight(8.dp)
        // lanneMex is inserted into the plan-name string resource as its format argument.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.fasting_plan_name, lanneMex),
            style = AppTheme.typography.h6,
            color = AppTheme.colors.primaryText,
        )
        spacerHeight(32.dp)
        // The meal row only shows the formatted strings, and a tap on either time goes to
        // onFirstMealClick or onLastMealClick.
        MealTimesRow(
            modifier = Modifier.padding(horizontal = 8.dp),
            firstMealTime = firstMealFormattedTime,
            lastMealTime = lastMealFormattedTime,
            onFirstMealClick = onFirstMealClick,
            onLastMealClick = onLastMealClick,
        )
        spacerHeight(8.dp)
        // The slider takes kotlinx.datetime types, so firstMealTime is converted here.
        // fastingHours is passed as a LocalTime of that many hours; for example, 16 becomes 16:00.
        // That means fastingHours must be in 0..23, because LocalTime rejects 24 or more. The
        // selected-time option is shown only when isEditable is true, and each change is passed on
        // unchanged to onTimeChanged.
        FastingEatingTimeSlider(
            modifier = Modifier
                .padding(horizontal = 26.dp)
                .fillMaxWidth(),
            startTime = firstMealTime.toKotlinLocalTime(),
            duration = kotlinx.datetime.LocalTime(fastingHours, 0, 0, 0),
            eatingWindowWarningBackgroundColor = AppTheme.colors.warning,
            eatingWindowBoundRadius = 48.dp,
            params = FastingEatingTimeSliderParams(
                maxWidth = 32.dp,
                maxWidthDiff = 6.dp,
                maxHandleHeight = 4.dp,
                handleRadius = 1.dp,
                handleThickness = 1.dp,
                handleOutterColor = AppTheme.colors.brightContrast,
                handleOutterAlpha = 0.3f,
                handleInnerColor = AppTheme.colors.fillPrimary,
            ),
            dialParams = FastingEatingTimeDialParams(
                mainColor = AppTheme.colors.fillPrimary,
            ),
            isSelectedTimeOptionVisible = isEditable,
            hasExpanded = isCompact,
            onChanged = { onTimeChanged(it) },
        )
        spacerHeight(8.dp)
        // The info icon and the disclaimer text are centred together as one group across the full
        // width.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The padding comes before size, so the icon itself stays at 22 dp and the 8 dp gap to
            // the text is added outside it.
            Image(
                modifier = Modifier.padding(end = 8.dp).size(22.dp),
                painter = painterResource(id = R.drawable.ic_fasting_eating_times_info),
                contentDescription = null,
            )
            // The disclaimer uses secondaryText, so it reads as quieter than the primaryText
            // header above.
            Text(
                text = stringResource(R.string.fasting_disclaimer_eating),
                style = AppTheme.typography.h6,
                color = AppTheme.colors.secondaryText,
            )
        }
    }
}
