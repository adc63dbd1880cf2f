/*
 * Callback that launches the meal plan check in the view model's scope with the arguments captured
 * at construction.
 */
package app.splash2

import androidx.lifecycle.viewModelScope
import app.meal.MealPlan
import kotlinx.coroutines.launch

class CheckMealPlanLauncher(
    private val viewModel: SplashViewModel,
    private val forceCheck: Boolean,
    private val mealPlan: MealPlan?,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.checkMealPlan(forceCheck, mealPlan)
        }
    }
}
