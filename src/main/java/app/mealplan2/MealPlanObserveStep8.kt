/*
 * Asks the fragment's day view model to fetch the meal plan.
 */
package app.mealplan2

class MealPlanObserveStep8(
    private val fragment: MealPlanDayFragment
) {
    suspend operator fun invoke() {
        fragment.dayViewModel.fetchMealPlan()
    }

}
