package analytics.events

import analytics3.AnalyticsEvent

/**
 * Sent when a scanned meal is added, under the exact name given.
 */
data object ScanMealAdded : AnalyticsEvent(eventName = "lanvaNorAdded")
