/*
 * Suspends on the fragment's context until awaitWidgetUpdates returns for the medium widget size.
 */
package app.mealplan2

import app.meal.ui.awaitWidgetUpdates
import app.models.WidgetSize

class MealPlanObserveStep5(
    private val fragment: MealPlanDayFragment
) {
    suspend operator fun invoke() {
        fragment.requireContext()
            .apply { awaitWidgetUpdates(this, WidgetSize.MediumWidgetSize) }
    }

}
