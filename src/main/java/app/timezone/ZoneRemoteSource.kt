/*
 * Declares a suspending fetch keyed by a time zone string and a ZoneId.
 */
package app.timezone

import java.time.ZoneId

interface ZoneRemoteSource {
    suspend fun fetchForZone(
        timeZone: String,
        date: ZoneId
    ): Any
}
