/*
 * Converts a date to the ISO instant string for its midnight start in the device's default zone.
 */
package app.mapper2

import app.datetime.formatIsoInstant
import java.time.LocalDate
import java.time.ZoneId

fun LocalDate.toFormattedString(): String {
    val zone = ZoneId.systemDefault()
    val instant = this.atStartOfDay(zone).toInstant()
    return instant.formatIsoInstant()
}
