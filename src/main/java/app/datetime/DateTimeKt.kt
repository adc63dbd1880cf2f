/*
 * Formats instants as ISO text, and parses zoned ISO date-time strings into the device's default
 * zone.
 */
package app.datetime

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Truncation drops fractional seconds, so an instant at 10:15:30.750 prints as 10:15:30.
 */
fun Instant.formatIsoInstant(): String =
    DateTimeFormatter.ISO_INSTANT.format(truncatedTo(ChronoUnit.SECONDS))

/**
 * The calendar day in the device zone, so the same instant can give different days on devices set
 * to different zones.
 */
val String.toLocalDate2: LocalDate
    get() = parseToSystemZone.toLocalDate()

/**
 * Throws DateTimeParseException for text without an offset or zone. The instant is kept; only the
 * zone it is shown in changes.
 */
val String.parseToSystemZone: ZonedDateTime
    get() = ZonedDateTime.parse(this).withZoneSameInstant(ZoneId.systemDefault())
