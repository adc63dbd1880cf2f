/*
 * Data object event built on AnalyticsEvent, not Event, with the name
 * "settingsNotificationsPressed".
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsNotificationsPressed : AnalyticsEvent("settingsNotificationsPressed")
