/*
 * Reloads the view model's stored mealPlan through loadMealPlan; nothing happens while mealPlan is
 * null.
 */
package app.mealplan2

class MealPlanObserveStep9(
    private val fragment: MealPlanDayFragment
) {
    suspend operator fun invoke() {
        fragment.dayViewModel
            .apply {
                mealPlan?.apply {
                    loadMealPlan(this, dayModel)
                }
            }
    }

}
