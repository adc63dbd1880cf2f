package app.analytics.mapping

import analytics.ServerAnalyticsEvent
import app.analytics.model.AnalyticsEvent
import mapping.Mapper

internal class StoredEventMapper : Mapper<ServerAnalyticsEvent, AnalyticsEvent>() {
    override fun transform(from: ServerAnalyticsEvent): AnalyticsEvent {
        return AnalyticsEvent(
            timestamp = from.eventId,
            eventName = from.eventName,
            dateTime = from.dateTime,
            params = from.payload
        )
    }
}
