/*
 * One tracked event with its name, timestamp, zoned time and optional parameters.
 */
package app.analytics.model

import java.time.ZonedDateTime

class AnalyticsEvent(
    val timestamp: Long,
    val eventName: String,
    val dateTime: ZonedDateTime,
    val params: Map<String, Any>?
)
