/*
 * Converts a zoned ISO date-time string to local time in the system default zone.
 */
package util.date

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Malformed input, or input lacking an offset, makes ZonedDateTime.parse throw
 * DateTimeParseException.
 */
fun parseLocalDateTime(date: String): LocalDateTime =
    ZonedDateTime.parse(date)
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDateTime()
