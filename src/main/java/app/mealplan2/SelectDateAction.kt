/*
 * Holds a settings fragment and a date; running it sets that date as the meal plan start, along
 * with the fragment's argument source.
 */
package app.mealplan2

import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanSettingsFragment
import java.time.LocalDate

class SelectDateAction(
    private val fragment: MealPlanSettingsFragment,
    private val date: LocalDate,
) : () -> Unit {
    override fun invoke(): Unit = this.fragment.run {
        viewModel.onMealPlanStartDateChanged(date, args.source)
    }
}
