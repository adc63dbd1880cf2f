package app.mealplan3

/**
 * Whether the meal plan screen shows the plan or the paywall; Unresolved until access is known.
 */
enum class AccessType {
    Unresolved,
    Billing,
    MealPlan
}
