/*
 * Fans every AnalyticsTracker call out to each provider in list order. An empty list makes the
 * calls do nothing, and a provider that throws stops the ones after it.
 */
package app.logging

import app.analytics.AnalyticsTracker

class CompositeLogger(
    private val providers: List<AnalyticsTracker>
) : AnalyticsTracker {

    override fun logEvent(message: String) {
        providers.forEach { it.logEvent(message) }
    }

    override fun setUserProperties(extra: Map<String, Any?>) {
        providers.forEach { it.setUserProperties(extra) }
    }

    override fun setUserId(id: String) {
        providers.forEach { it.setUserId(id) }
    }

    override fun recordException(e: Throwable) {
        providers.forEach { it.recordException(e) }
    }
}
