package logging

import app.analytics.AnalyticsTracker

/**
 * The exception reporter that the crash-reporting tree records into.
 */
interface ExceptionLogger : AnalyticsTracker
