package analyticsevents

import analytics3.AnalyticsEvent

/** The meal plan builder's start screen was shown. */
object MealPlanBuilderStartScreen : AnalyticsEvent("mealPlanBuilderStartScreen")
