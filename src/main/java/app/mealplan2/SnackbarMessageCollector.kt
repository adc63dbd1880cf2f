package app.mealplan2

import app.ui2.showSnackbarRes
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

class SnackbarMessageCollector(private val fragment: MealPlanFragment) {
    suspend fun collect(messageRes: Int) {
        // requireView throws if the fragment has no view, so this must run only while the view
        // exists.
        showSnackbarRes(fragment.requireView(), messageRes)
    }
}
