/*
 * Singleton extending AnalyticsEvent, not Event; toString prints the capitalized name.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object ManageSubscriptionPressedEvent : AnalyticsEvent("manageSubscriptionPressed") {
    override fun toString(): String = "ManageSubscriptionPressed"
}
