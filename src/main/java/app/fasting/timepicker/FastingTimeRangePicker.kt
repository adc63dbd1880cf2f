package app.fasting.timepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fasting.label.TimePickerType
import app.fasting.slider.MealTimesRow
import java.time.LocalTime

/**
 * The eating window's two ends, first and last meal, with their shown times; tapping one hands
 * its time and end to [onTimeChange] (the screen then opens the time picker preset to it).
 */
@Composable
fun FastingTimeRangePicker(
    startTime: LocalTime,
    endTime: LocalTime,
    startTitle: String,
    endTitle: String,
    onTimeChange: (LocalTime, TimePickerType) -> Unit,
) {
    MealTimesRow(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
        firstMealTime = startTitle,
        lastMealTime = endTitle,
        onFirstMealClick = { onTimeChange(startTime, TimePickerType.FirstMeal) },
        onLastMealClick = { onTimeChange(endTime, TimePickerType.LastMeal) },
    )
}
