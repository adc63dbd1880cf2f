/*
 * Analytics event with id, name, zoned time and a nullable payload.
 */
package analytics

import java.time.ZonedDateTime

data class ServerAnalyticsEvent(
    val id: Long,
    val eventName: String,
    val dateTime: ZonedDateTime,
    val payload: Map<String, Any?>?
)
