package tracking

import analytics.Analytics
import analytics3.AnalyticsEvent

/**
 * Reports each start of a foreground session.
 */
class SessionAnalytics(private val analytics: Analytics) {

    fun startSession() = analytics.trackEventWithProperties(SessionStarted, emptyMap())

    private object SessionStarted : AnalyticsEvent("sessionStarted")
}
