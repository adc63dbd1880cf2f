package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

/**
 * The printed form says Widget while the event name passed to Event is "popupWelteNexPressed".
 */
data object PopupTrustPilotPressedEvent : Event("popupWelteNexPressed") {
    override fun toString(): String = "WidgetWelteNexPressed"
}
