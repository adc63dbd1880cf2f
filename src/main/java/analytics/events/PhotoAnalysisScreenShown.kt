/*
 * Declares a singleton analytics event whose eventName is a fixed literal.
 */
package analytics.events

import analytics3.AnalyticsEvent

data object PhotoAnalysisScreenShown : AnalyticsEvent(eventName = "photoAnalysisScreenShown")
