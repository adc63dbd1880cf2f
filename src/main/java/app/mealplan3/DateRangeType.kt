package app.mealplan3

/**
 * Where a range of days lies relative to the active meal plan.
 */
enum class DateRangeType {
    BeforeMealPlan,
    ActiveMealPlan,
    AfterMealPlan
}
