package app.mealplan2

import app.mealplan.viewmodel.MealsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that fetches the day's meal plan again (MealsViewModel.fetchMealPlan); the receiver must be a MealsViewModel or the cast
 * throws.
 */
class ReloadMealPlanReference(
    arity: Int, receiver: MealsViewModel?, owner: Class<*>, name: String,
    signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (this.receiver as MealsViewModel).run {
            fetchMealPlan()
        }
        return Unit
    }
}
