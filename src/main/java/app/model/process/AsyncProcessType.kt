package app.model.process

/**
 * Kind of a background process the app waits for.
 */
enum class AsyncProcessType { MealPlan, SwapMeal, Unknown }
