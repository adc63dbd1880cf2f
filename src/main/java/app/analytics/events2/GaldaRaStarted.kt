package app.analytics.events2

import analytics3.AnalyticsEvent

/**
 * Uses AnalyticsEvent while GaldaRaCompleted uses Event; the two have different base types.
 */
object GaldaRaStarted : AnalyticsEvent("galdaRaStarted")
