package profile

/**
 * Where the settings screen sends the user after a tap: meal plan settings, the paywall or login.
 */
enum class MealPlanSection { MealPlan, Paywall, Login }
