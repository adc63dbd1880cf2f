/*
 * Formats a date as ISO year-month-day text with zero-padded fields.
 */
package app.ui2

import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun LocalDate.toIsoString(): String {
    return format(DateTimeFormatter.ISO_LOCAL_DATE)
}
