package com.veltelio.uniwell.analytics.event

/**
 * analyticsValue is what gets reported, so constant names can change freely.
 */
enum class `MealPlanSettingsEvents$Source`(val analyticsValue: String) {
    MEAL_PLAN_SETTINGS("mealPlanSettings"),
    ONBOARDING("onboarding"),
    SETTINGS("settings")
}
