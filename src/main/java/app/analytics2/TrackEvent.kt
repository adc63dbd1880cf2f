package app.analytics2

import analytics.Analytics
import analytics3.AnalyticsEvent

/**
 * Tracks [event] with the parameters that [buildParams] fills in for it.
 */
fun <E : AnalyticsEvent> Analytics.trackEvent(event: E, buildParams: (MutableMap<String, Any>, E) -> Unit) {
    val params = mutableMapOf<String, Any>()
    buildParams(params, event)
    trackEventWithProperties(event, params)
}
