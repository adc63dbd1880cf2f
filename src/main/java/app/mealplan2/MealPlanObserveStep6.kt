/*
 * Passes an observed MealPlan state, with the fragment's dayModel, into the day view model.
 */
package app.mealplan2

import app.meal.MealPlan

class MealPlanObserveStep6(
    private val fragment: MealPlanDayFragment
) {
    suspend operator fun invoke(state: MealPlan) {
        fragment.dayViewModel.loadMealPlan(state, fragment.dayModel)
    }

}
