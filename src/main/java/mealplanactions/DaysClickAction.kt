package mealplanactions

import android.view.View
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

/** A tap on the days header asks the meal plan for its calendar (shown through loadingState). */
class DaysClickAction(private val fragment: MealPlanFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.mealPlanViewModel.onCalendarClicked()
    }
}
