/*
 * Shows each received message resource id as a snackbar on the fragment's view; requireView throws
 * when no view exists.
 */
package app.mealplan2

import app.ui2.showSnackbarMessage
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

class SnackbarMessageCollector(private val fragment: MealPlanFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(messageRes: Int) {
        fragment.requireView().showSnackbarMessage(messageRes)
    }
}
