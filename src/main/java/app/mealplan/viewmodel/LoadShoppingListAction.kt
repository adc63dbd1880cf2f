package app.mealplan.viewmodel

import androidx.lifecycle.viewModelScope
import app.meal.MealPlan
import app.mealplan3.MealPlanPeriod
import app.meals.ingredients.DailyIngredients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import java.time.LocalDate

internal class LoadShoppingListAction(
    private val viewModel: ShoppingListViewModel,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val calendarState: MealPlan,
) {

    private var mergeJob: Job? = null

    suspend operator fun invoke(items: List<DailyIngredients>) {
        // The remote fetch starts at most once per set flag. The flag is cleared before launching
        // so later emissions skip it, and any earlier fetch is cancelled first.
        if (viewModel.isLoadingShoppingList) {
            viewModel.isLoadingShoppingList = false
            viewModel.ingredientsJob?.cancel()
            viewModel.ingredientsJob = viewModel.viewModelScope.launch {
                FetchShoppingListAction(
                    viewModel = viewModel,
                    startDate = startDate,
                    endDate = endDate,
                    calendarState = calendarState,
                ).invoke()
            }
        }

        // An empty list shows a simple period at once. Otherwise merging runs on
        // Dispatchers.Default and writes the state when it finishes.
        // The merge never suspends, so a running one is awaited and its write lands before this one's.
        mergeJob?.cancelAndJoin()
        if (items.isEmpty()) {
            viewModel.stateFlow.value = MealPlanPeriod.SimplePeriod(
                startDate = startDate,
                endDate = endDate,
            )
        } else {
            mergeJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                FillShoppingListAction(
                    items = items,
                    viewModel = viewModel,
                    startDate = startDate,
                    endDate = endDate,
                ).invoke()
            }
        }
    }
}
