/*
 * Singleton analytics event; equality and toString come from data object semantics.
 */
package analytics.events

import analytics3.AnalyticsEvent

data object PhotoAnalysisScreenClosed : AnalyticsEvent(eventName = "photoAnalysisScreenClosed")
