/*
 * Plain singleton, not a data object, built on AnalyticsEvent with the name "settingsShown".
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

object SettingsShown : AnalyticsEvent("settingsShown")
