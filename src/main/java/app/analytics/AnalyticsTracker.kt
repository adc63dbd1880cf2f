package app.analytics

/**
 * The crash and exception reporter: user id and properties attached to reports, and the recorded
 * throwables.
 */
interface AnalyticsTracker {

    fun setUserId(userId: String)

    fun setUserProperties(properties: Map<String, Any?>)

    fun recordException(throwable: Throwable)

    fun logEvent(message: String)
}
