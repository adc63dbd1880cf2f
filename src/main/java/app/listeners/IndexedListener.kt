package app.listeners

import androidx.navigation.ActionOnlyNavDirections
import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.R

/** A no-argument click listener; index selects the type target is cast to and what the click does. */
class IndexedListener(
    private val target: Any,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // The meal plan day's risk label help button opens the help, as on the learn screen.
            3 -> (target as MealPlanDayFragment).navigateTo(ActionOnlyNavDirections(R.id.action_mealPlan_to_riskLabelHelp))
            else -> throw IllegalArgumentException("No listener at index $index")
        }
    }
}
