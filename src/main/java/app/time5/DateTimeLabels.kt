/*
 * Builds the display labels for a fasting window: an hours-and-minutes length between two times,
 * and a start or end label. Each label reads today, tomorrow or yesterday with a time, or else
 * shows a formatted date. dateRangeLabels runs relativeDayLabel for both ends against one current
 * time and keeps the raw times in the payload.
 */
package app.time5

import app.base.UiText
import com.veltelio.uniwell.R
import app.fasting.label.FastingWindowLabelState
import fasting.payload.FastingDateTimePayload
import fasting.payload.FastingStartEndTimePayload
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

internal fun durationLabels(
    start: LocalDateTime,
    end: LocalDateTime
): UiText.Resource {

    // Both ends go through the system zone to epoch minutes, so a daylight-saving shift changes
    // the result. Seconds are dropped before subtracting, so 10:00:59 to 10:01:00 counts as 1
    // minute.
    val endFormattedMinute = TimeUnit.SECONDS
        .toMinutes(end.atZone(ZoneId.systemDefault()).toInstant().epochSecond)

    val startFormattedMinute = TimeUnit.SECONDS
        .toMinutes(start.atZone(ZoneId.systemDefault()).toInstant().epochSecond)

    val diffMinutes = endFormattedMinute - startFormattedMinute

    val minutes = diffMinutes % 60

    // E.g. 750 minutes gives 12 h and 30 m.
    val hours = TimeUnit.MINUTES.toHours(diffMinutes)

    return UiText.Resource(
        resId = R.string.fasting_timer_target_format_hm,
        args = listOf(hours, minutes)
    )
}

internal fun relativeDayLabel(
    use24Hour: Boolean,
    target: LocalDateTime,
    current: LocalDateTime
): UiText {

    val sameLogicalYear = current.year == target.year
    // Days are compared only within one calendar year, so the last day of a year and the next day
    // take the full-date branch with the year instead of tomorrow.
    val relativeDays = target.dayOfYear - current.dayOfYear

    val timeListSupplier = TimeTextSupplier(
        use24Hour = use24Hour,
        target = target
    )

    return when {
        !sameLogicalYear -> formatDateTime(true, use24Hour, target)
        relativeDays == 0 -> UiText.Resource(R.string.timer_label_today, timeListSupplier())
        relativeDays == 1 -> UiText.Resource(R.string.timer_label_tomorrow, timeListSupplier())
        relativeDays == -1 -> UiText.Resource(R.string.timer_label_yesterday, timeListSupplier())
        else -> formatDateTime(false, use24Hour, target)
    }
}

internal fun dateRangeLabels(
    use24Hour: Boolean,
    currentDateTime: LocalDateTime,
    startDateTime: LocalDateTime,
    endDateTime: LocalDateTime
): FastingWindowLabelState {

    return FastingWindowLabelState(
        start = relativeDayLabel(
            use24Hour, startDateTime, currentDateTime
        ),
        end = relativeDayLabel(
            use24Hour, endDateTime, currentDateTime
        ),
        payload = FastingStartEndTimePayload(
            start = FastingDateTimePayload(startDateTime),
            end = FastingDateTimePayload(endDateTime)
        )
    )
}

private fun formatDateTime(
    includeYear: Boolean,
    use24Hour: Boolean,
    time: LocalDateTime
): UiText.Simple {

    // In 24-hour mode this yields a pattern like EEE dd MMM, HH:mm. The year is added only for
    // targets in another year.
    val pattern = buildString {
        append("EEE dd MMM")
        if (includeYear) {
            append(", yyyy")
        }
        append(", ")
        append(if (use24Hour) "HH:mm" else "hh:mm a")
    }

    return UiText.Simple(
        text = time.format(
            DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        )
    )
}
