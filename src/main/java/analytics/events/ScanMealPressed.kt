package analytics.events

import analytics3.AnalyticsEvent

/**
 * Sent when scan meal is pressed, under the exact name given.
 */
data object ScanMealPressed : AnalyticsEvent(eventName = "lanvaNorPressed")
