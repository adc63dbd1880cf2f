/*
 * Adds a now() factory to kotlinx LocalDateTime, built from java.time's clock and default zone.
 */
package app.time

import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toLocalDateTime

public fun LocalDateTime.Companion.now(): LocalDateTime = currentLocalDateTime()

// Current UTC instant converted into the system default time zone
private fun currentLocalDateTime(): LocalDateTime {
    // The default zone is looked up on every call, so a later change to it shows in later results.
    return Instant.now(Clock.systemUTC()).toKotlinInstant()
        .toLocalDateTime(ZoneId.systemDefault().toKotlinTimeZone())
}
