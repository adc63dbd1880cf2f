/*
 * Holds today's meal categories; the dashboard starts it with an empty list.
 */
package app.dashboard.cards

data class MealPlanCardState(val todayMeals: List<TodayMealCategoryState>)
