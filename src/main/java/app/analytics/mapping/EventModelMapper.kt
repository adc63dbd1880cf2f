/*
 * Converts by mode. Mode 0 turns an AnalyticsEvent into a ServerAnalyticsEvent, and any other mode
 * turns a ReminderNotification into RemindersContent, copying the fields across in order.
 */
package app.analytics.mapping

import analytics.ServerAnalyticsEvent
import app.analytics.model.AnalyticsEvent
import app.model2.RemindersContent
import app.reminder2.ReminderNotification
import mapping.Mapper

class EventModelMapper(val mode: Int) : Mapper<Any, Any>() {
    override fun map(from: Any): Any {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if from is not the type the mode expects.
                from as AnalyticsEvent
                return ServerAnalyticsEvent(from.timestamp, from.eventName, from.dateTime, from.params)
            }

            else -> {
                from as ReminderNotification
                return RemindersContent(from.id, from.title, from.body, from.tag)
            }
        }
    }
}
