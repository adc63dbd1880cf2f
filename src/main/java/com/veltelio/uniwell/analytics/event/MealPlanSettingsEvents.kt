package com.veltelio.uniwell.analytics.event

object MealPlanSettingsEvents {
    /**
     * analyticsValue is what gets reported, so constant names can change freely.
     */
    enum class Source(val analyticsValue: String) {
        MEAL_PLAN_SETTINGS("mealPlanSettings"),
        ONBOARDING("onboarding"),
        SETTINGS("settings")
    }

    /** The screen an error was shown on, as reported. */
    enum class Screen(val analyticsValue: String) {
        MEAL_PLAN("mealPlan")
    }
}
