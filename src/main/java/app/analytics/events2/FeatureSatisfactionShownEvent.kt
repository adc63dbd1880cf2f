package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

/**
 * toString returns only "Shown", while the name passed to Event is "cylaRexShown".
 */
data object FeatureSatisfactionShownEvent : Event("cylaRexShown") {
    override fun toString(): String = "Shown"
}
