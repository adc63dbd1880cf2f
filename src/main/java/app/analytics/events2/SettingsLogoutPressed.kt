/*
 * Data object event built on AnalyticsEvent, not Event, with the name "settingsLogoutPressed".
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsLogoutPressed : AnalyticsEvent("settingsLogoutPressed")
