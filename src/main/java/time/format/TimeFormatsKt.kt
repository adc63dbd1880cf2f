/*
 * Formats date-times and times through lazily built, shared Russian-locale formatters.
 */
package time.format

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

val dateTimeFormatter = lazy {
    // March 5 at 14:07 gives 5.03 в 14:07, with no year.
    DateTimeFormatter.ofPattern("d.MM в H:mm", Locale("ru"))
}

val timeFormatter = lazy {
    DateTimeFormatter.ofPattern("H:mm", Locale("ru"))
}

fun LocalDateTime.formatDateTime(): String = format(dateTimeFormatter.value)

fun LocalTime.formatTime(): String = format(timeFormatter.value)
