/*
 * Forwards Analytics calls to a ServerAnalytics with no state of its own. Events go to sendEvent,
 * and a valueless custom property goes to setUserProperty by name. Each valued property becomes a
 * name-to-value Pair passed to saveProperty. setUserId and trackPurchase are empty, and
 * identifiers is always empty.
 */
package analytics.bridge

import analytics.Analytics
import analytics3.AnalyticsEvent
import app.events.Purchase
import analytics3.UserProperty
import app.server.ServerAnalytics
import app.sessions.AnalyticsIdentifier

class ServerAnalyticsTracker(
    private val serverAnalytics: ServerAnalytics,
) : Analytics {

    override val identifiers: List<AnalyticsIdentifier>
        get() = emptyList()

    override suspend fun setUserId(id: String) {

    }

    override fun setUserProperty(userProperty: UserProperty.CustomProperty) {
        serverAnalytics.setUserProperty(userProperty.propertyName)
    }

    override fun setUserProperty(userProperty: UserProperty, value: Int) {
        serverAnalytics.saveProperty(userProperty.propertyName to value)
    }

    override fun setUserProperty(userProperty: UserProperty, value: Boolean) {
        serverAnalytics.saveProperty(userProperty.propertyName to value)
    }

    override fun setUserProperty(userProperty: UserProperty, values: Array<String>) {
        // toList copies the array, so later writes to it do not change what was saved;
        // arrayOf("a", "b") is saved as name to ["a", "b"].
        serverAnalytics.saveProperty(userProperty.propertyName to values.toList())
    }

    override fun trackEvent(
        event: AnalyticsEvent,
        extra: Map<String, Any>,
    ) {
        // Only the event name is taken from the event; extra is passed on unchanged.
        serverAnalytics.sendEvent(event.eventName, extra)
    }

    override fun setUserProperty(
        userProperty: UserProperty,
        value: String,
    ) {
        serverAnalytics.saveProperty(userProperty.propertyName to value)
    }

    override fun setUserProperty(
        userProperty: UserProperty.CustomProperty,
        value: Float,
    ) {
        serverAnalytics.saveProperty(userProperty.propertyName to value)
    }

    override fun trackPurchase(event: Purchase.PurchaseData) {

    }

}
