/*
 * Declares a parameterless event named settingsMealPlanStartDayChanged on the AnalyticsEvent base.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsMealPlanStartDayChanged : AnalyticsEvent("settingsMealPlanStartDayChanged")
