/*
 * Routes Analytics calls to the DefaultRuleSet object. Typed user-property setters call its
 * trackEvent with the value and the property name. Custom properties and events instead go through
 * its tracker, cast to AnalyticsTrackerImpl, and run in coroutines launched on that tracker's
 * scope. setUserId and trackPurchase do nothing, and identifiers is always empty.
 */
package analytics.bridge

import analytics.Analytics
import analytics3.AnalyticsEvent
import analytics3.Purchase2
import analytics3.UserProperty
import app.research.DefaultRuleSet
import app.sessions.AnalyticsIdentifier
import app.tracking.AnalyticsTrackerImpl
import kotlinx.coroutines.launch

class LocalAnalyticsTracker : Analytics {

    private val analytics = DefaultRuleSet

    override val identifiers: List<AnalyticsIdentifier>
        get() = emptyList()

    override suspend fun setUserId(id: String) {

    }

    override fun setUserProperty(userProperty: UserProperty.CustomProperty) {
        // The cast needs getAnalyticsTracker to return an AnalyticsTrackerImpl. Only the property
        // name is tracked, and this method returns before the launched call finishes.
        val tracker = analytics.getAnalyticsTracker() as AnalyticsTrackerImpl
        tracker.scope.launch {
            tracker.trackUserProperty(userProperty.propertyName)
        }
    }

    override fun setUserProperty(userProperty: UserProperty, value: Int) {
        // The value goes first and the property name second, the same order for every typed
        // overload here.
        analytics.trackEvent(value, userProperty.propertyName)
    }

    override fun setUserProperty(userProperty: UserProperty, value: Boolean) {
        analytics.trackEvent(value, userProperty.propertyName)
    }

    override fun setUserProperty(userProperty: UserProperty, values: Array<String>) {
        analytics.trackEvent(values, userProperty.propertyName)
    }

    override fun trackEvent(
        event: AnalyticsEvent,
        extra: Map<String, Any>,
    ) {
        // The extra map reference is captured by the coroutine, so its contents are read when the
        // coroutine runs, not at this call.
        val tracker = analytics.getAnalyticsTracker() as AnalyticsTrackerImpl
        tracker.scope.launch {
            tracker.trackEvent(event.eventName, extra)
        }
    }

    override fun setUserProperty(
        userProperty: UserProperty,
        value: String,
    ) {
        analytics.trackEvent(value, userProperty.propertyName)
    }

    override fun setUserProperty(
        userProperty: UserProperty.CustomProperty,
        value: Float,
    ) {
        analytics.trackEvent(value, userProperty.propertyName)
    }

    override fun trackPurchase(event: Purchase2.PurchaseData) {

    }

}
