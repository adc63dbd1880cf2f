package app.logging

import app.analytics.AnalyticsTracker

/**
 * Holds the tracker list for injection; the list is only stored here.
 */
class LoggerProviders(
    val providers: List<AnalyticsTracker>
)
