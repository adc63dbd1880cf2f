/*
 * Defines preset date ranges, each pairing a display string resource with its length in days, from
 * 1 to 14.
 */
package calendar.models

import androidx.annotation.StringRes
import com.veltelio.uniwell.presentation.R

enum class CalendarShortcut(@StringRes val nameRes: Int, val daysRange: Long) {
    TODAY(R.string.calendar_shortcut_today, 1),
    THREE_DAYS(R.string.calendar_shortcut_3_days, 3),
    WEEK(R.string.calendar_shortcut_week, 7),
    TWO_WEEKS(R.string.calendar_shortcut_2_weeks, 14);

    companion object
}
