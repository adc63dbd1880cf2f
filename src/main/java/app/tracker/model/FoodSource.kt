package app.tracker.model

/** Where a tracked food came from, stored by name. */
enum class FoodSource { Unknown, MealPlan, Api, Meal }
