/*
 * Formats a local date-time as an ISO instant, first placing it in the device's default time zone.
 */
package app.time3

import app.datetime.formatIsoInstant
import java.time.LocalDateTime
import java.time.ZoneId

fun LocalDateTime.formatLocalDateTime(): String {
    val instant = atZone(ZoneId.systemDefault()).toInstant()
    return instant.formatIsoInstant()
}
