/*
 * Data object event built on AnalyticsEvent, not Event, with the name
 * "settingsTargetWeightPressed".
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsTargetWeightPressed : AnalyticsEvent("settingsTargetWeightPressed")
