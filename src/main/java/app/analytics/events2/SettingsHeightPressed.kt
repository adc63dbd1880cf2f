/*
 * Data object event built on AnalyticsEvent, not Event, with the name "settingsHeightPressed".
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsHeightPressed : AnalyticsEvent("settingsHeightPressed")
