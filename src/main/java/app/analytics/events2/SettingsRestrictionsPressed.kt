/*
 * Data object event built on AnalyticsEvent, not Event, with the name
 * "settingsRestrictionsPressed".
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsRestrictionsPressed : AnalyticsEvent("settingsRestrictionsPressed")
