/*
 * Toggles whether one meal group is expanded in the day view model's state. Invoke reads the
 * current uiState value and flips the isOpen flag of the entry for the given MealType. It then
 * publishes a copied state, or returns early when there is nothing to toggle.
 */
package app.mealplan2

import app.mealplan.viewmodel.MealsViewModel
import app.mealplan3.PlanDayState
import app.mealplan3.MealType
import kotlin.jvm.internal.FunctionReferenceImpl

class GroupClickReference(
    arity: Int,
    receiver: MealsViewModel,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (MealType) -> Any? {
    override fun invoke(groupType: MealType): Any? {

        val mealPlanState = (this.receiver as MealsViewModel).uiState
        val currentState = mealPlanState.value

        // Any state other than PeriodState, or a MealType with no entry, leaves the state
        // untouched, and Unit is still returned.
        if (currentState !is PlanDayState.PeriodState) return Unit

        val groupTypeDataMap = currentState.groupDataMap
        var currentGroupData = groupTypeDataMap[groupType] ?: return Unit

        currentGroupData = currentGroupData.copy(isOpen = !currentGroupData.isOpen)
        groupTypeDataMap[groupType] = currentGroupData

        // Assigning the copied state to uiState publishes it to observers.
        mealPlanState.value = currentState.copy(groupDataMap = groupTypeDataMap)
        return Unit

    }
}
