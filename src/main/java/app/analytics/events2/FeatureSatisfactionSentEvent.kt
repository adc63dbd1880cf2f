package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

/**
 * toString returns only "Sent", while the name passed to Event is "cylaRexSent".
 */
data object FeatureSatisfactionSentEvent : Event("cylaRexSent") {
    override fun toString(): String = "Sent"
}
