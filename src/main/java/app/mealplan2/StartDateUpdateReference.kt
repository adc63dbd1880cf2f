/*
 * Passes a chosen start date from the day fragment to the activity-scoped settings view model; the
 * receiver must be a MealPlanDayFragment.
 */
package app.mealplan2

import java.time.LocalDate
import kotlin.jvm.internal.FunctionReferenceImpl

class StartDateUpdateReference(
    arity: Int, receiver: MealPlanDayFragment?, owner: Class<*>, name: String,
    signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (LocalDate) -> Any? {
    override fun invoke(p1: LocalDate): Any? {
        (this.receiver as MealPlanDayFragment).run {
            settingsViewModel.onMealPlanStartDateChanged(p1)
        }
        return Unit
    }
}
