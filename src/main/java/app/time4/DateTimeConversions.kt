/*
 * Converts epoch milliseconds to and from LocalDateTime, both directions reading wall-clock time
 * in the system default zone.
 */
package app.time4

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

fun fromEpochMillis(millis: Long): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
}

fun LocalDateTime.toEpochMillis(): Long {
    return atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
