package app.usecases.mealplan

/**
 * The diary keeps the user's meal plans under this name; they are the plans of app.meal.
 */
typealias MealPlanV3 = app.meal.MealPlan
