package app.mealplan2

import app.mealplan.viewmodel.MealPlanViewModel
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import java.time.LocalDate

/**
 * A plan without a start date asks the user for one, starting the picker at the selected range's
 * first day.
 */
class SelectedDateCollector(
    private val viewModel: MealPlanViewModel,
    private val fragment: MealPlanFragment,
) : suspend (LocalDate) -> Unit {
    override suspend fun invoke(date: LocalDate) {
        fragment.selectStartDateClicked(date)
    }
}
