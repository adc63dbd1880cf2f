package com.veltelio.uniwell.extensions

import analytics.Analytics
import analytics3.AnalyticsEvent

/**
 * Logs the event with no parameters, for callers that hold the analytics provider as an argument.
 */
fun logEvent(analytics: Analytics, event: AnalyticsEvent) = analytics.logEvent(event)
