/*
 * Declares a parameterless event named settingsMealPlanFastingPressed on the AnalyticsEvent base.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsMealPlanFastingPressed : AnalyticsEvent("settingsMealPlanFastingPressed")
