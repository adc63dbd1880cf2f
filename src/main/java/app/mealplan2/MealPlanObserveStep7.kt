/*
 * Tracks MealPlanActiveEvent once per call, and only when the view model's current UI state is an
 * active plan.
 */
package app.mealplan2

import app.mealplan3.PlanDayState
import com.veltelio.uniwell.analytics.event.Event

class MealPlanObserveStep7(
    private val fragment: MealPlanDayFragment
) {
    suspend operator fun invoke() {
        fragment.dayViewModel
            .apply {
                if (uiStates.value is PlanDayState.ActivePlanState) {
                    analytics.track(Event.MealPlanActiveEvent)
                }
            }
    }

}
