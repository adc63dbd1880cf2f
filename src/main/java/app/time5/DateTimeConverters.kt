/*
 * Maps a LocalDateTime to the fasting date/time dialog's year, month, day, hour and minute fields
 * and builds one back from separate date and time inputs. It also turns a count of seconds into an
 * hours, minutes and seconds string resource.
 */
package app.time5

import app.base.UiText
import com.veltelio.uniwell.R
import app.fasting.FastingDateAndTimeDialogState
import app.fasting.FastingDateDialogInputModel
import app.fasting.FastingTimeDialogInputModel
import fasting.payload.FastingDateTimePayload
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

internal fun FastingDateTimePayload.wrapperToInput(): FastingDateAndTimeDialogState {
    return dateTime.toInput()
}

internal fun LocalDateTime.toInput(): FastingDateAndTimeDialogState {
    return FastingDateAndTimeDialogState(
        year = year,
        month = monthValue,
        day = dayOfMonth,
        hour = hour,
        minute = minute
    )
}

internal fun combineDateTime(
    dateInput: FastingDateDialogInputModel,
    timeInput: FastingTimeDialogInputModel
): LocalDateTime {

    // LocalDateTime.of throws DateTimeException when a field is out of range, such as day 31 with
    // month 4.
    return LocalDateTime.of(
        dateInput.year,
        dateInput.month,
        dateInput.day,
        timeInput.hour,
        timeInput.minute
    )
}

internal fun durationLabel(totalSeconds: Long): UiText.Resource {

    // E.g. 3725 s gives 1 h 2 m 5 s. Hours are not wrapped at 24.
    val seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) % 60
    val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60
    val hours = TimeUnit.SECONDS.toHours(totalSeconds)

    return UiText.Resource(
        resId = R.string.fasting_timer_window_period_hms,
        args = listOf(hours, minutes, seconds)
    )
}
