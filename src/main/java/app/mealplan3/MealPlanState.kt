/*
 * Sealed set of meal-plan screen states: empty, error, or a meal list.
 */
package app.mealplan3

import app.meal.CustomRecipeMeal

sealed class MealPlanState {

    object EmptyState : MealPlanState()

    object ErrorState : MealPlanState()

    data class Default(
        val items: List<CustomRecipeMeal>,
    ) : MealPlanState()
}
