/*
 * Data object event built on AnalyticsEvent, not Event, with the name
 * "settingsStartWeightPressed".
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsStartWeightPressed : AnalyticsEvent("settingsStartWeightPressed")
