package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

/**
 * The printed form says Widget while the event name passed to Event is "popupWelteNexShown".
 */
data object PopupTrustPilotShownEvent : Event("popupWelteNexShown") {
    override fun toString(): String = "WidgetWelteNexShown"
}
