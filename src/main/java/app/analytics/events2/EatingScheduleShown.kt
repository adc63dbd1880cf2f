/*
 * Parameterless event built on the AnalyticsEvent base rather than on Event.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object EatingScheduleShown : AnalyticsEvent("eatingScheduleShown")
