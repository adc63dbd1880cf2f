package analytics.events

import analytics3.AnalyticsEvent

/**
 * Sent when the scan meal intro is shown, under the exact name given.
 */
data object ScanMealIntroShown : AnalyticsEvent(eventName = "lanvaNorIntroShown")
