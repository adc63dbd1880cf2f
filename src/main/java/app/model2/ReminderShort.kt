/*
 * Trims a Reminder to its id, enabled flag, optional time and days via toReminderShort.
 */
package app.model2

import com.veltelio.uniwell.domain.models.Reminder
import java.time.LocalTime

data class ReminderShort(
    val id: String,
    val isEnabled: Boolean,
    val time: LocalTime?,
    val days: List<Int>?
)

fun Reminder.toReminderShort() = ReminderShort(id = id, isEnabled = isEnabled, time = time, days = days)
