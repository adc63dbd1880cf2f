package com.veltelio.uniwell.analytics.event

/**
 * These strings match the MealPlanSettingsEvents source values for the same screens.
 */
enum class `NotificationsEvents$ParamValue$Source`(val analyticsValue: String) {
    MEAL_PLAN_SETTINGS("mealPlanSettings"),
    SETTINGS("settings")
}
