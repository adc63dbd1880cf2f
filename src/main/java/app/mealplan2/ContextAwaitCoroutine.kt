/*
 * On each Unit signal, calls updateAllWidgets with the fragment's context and false;
 * requireContext throws if the fragment is detached.
 */
package app.mealplan2

import app.meal.ui.updateAllWidgets
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

class ContextAwaitCoroutine(private val fragment: MealPlanFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        updateAllWidgets(fragment.requireContext(), false)
    }
}
