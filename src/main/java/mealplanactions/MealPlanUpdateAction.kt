package mealplanactions

import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import java.time.LocalDate

/** The date picked from the expired shopping list becomes the meal plan's new start date. */
class MealPlanUpdateAction(private val fragment: MealPlanFragment) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        fragment.mealPlanViewModel.onMealPlanStartDateChanged(date)
    }
}
