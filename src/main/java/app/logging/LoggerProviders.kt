package app.logging

import app.analytics.AnalyticsTracker
import logging.ExceptionLogger

/**
 * The exception logger that hands each call on to every tracker in the list.
 */
class LoggerProviders(
    val providers: List<AnalyticsTracker>
) : ExceptionLogger {

    override fun setUserId(userId: String) = providers.forEach { it.setUserId(userId) }

    override fun setUserProperties(properties: Map<String, Any?>) = providers.forEach { it.setUserProperties(properties) }

    override fun recordException(throwable: Throwable) = providers.forEach { it.recordException(throwable) }

    override fun logEvent(message: String) = providers.forEach { it.logEvent(message) }
}
