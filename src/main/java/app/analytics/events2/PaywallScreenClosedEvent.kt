/*
 * Singleton event whose toString prints its Event name with a capital.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object PaywallScreenClosedEvent : Event("paywallScreenClosed") {
    override fun toString(): String = "PaywallScreenClosed"
}
