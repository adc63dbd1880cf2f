/*
 * Counts days from today to this date, negative for past dates.
 */
package app.ui.extensions

import java.time.LocalDate
import java.time.temporal.ChronoUnit

fun LocalDate.daysUntil(): Int {
    val today = LocalDate.now()

    return ChronoUnit.DAYS.between(today,this).toInt()
}
