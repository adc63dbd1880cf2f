/*
 * AnalyticsEvent data object declaring no parameters; it prints its simple name.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsMealPlanTimingPressed : AnalyticsEvent("settingsMealPlanTimingPressed")
