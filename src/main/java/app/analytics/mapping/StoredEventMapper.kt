/*
 * Rebuilds an AnalyticsEvent from a ServerAnalyticsEvent, using the server event's id as the
 * timestamp.
 */
package app.analytics.mapping

import analytics.ServerAnalyticsEvent
import app.analytics.model.AnalyticsEvent
import mapping.Mapper

internal class StoredEventMapper : Mapper<ServerAnalyticsEvent, AnalyticsEvent>() {
    @Suppress("UNCHECKED_CAST")
    override fun map(input: ServerAnalyticsEvent): AnalyticsEvent {
        val from = input
        return AnalyticsEvent(
            timestamp = from.id,
            eventName = from.eventName,
            dateTime = from.dateTime,
            params = from.payload as Map<String, Any>?
        )
    }
}
