/*
 * Declares a parameterless event named settingsMealPlanNumberOfMealsPressed on the AnalyticsEvent
 * base.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsMealPlanNumberOfMealsPressed : AnalyticsEvent("settingsMealPlanNumberOfMealsPressed")
