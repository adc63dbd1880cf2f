/*
 * Asks the fetch use case for the shopping list of every date from startDate to endDate, and
 * handles a failure based on the view model's current state.
 */
package app.mealplan.viewmodel

import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import app.mealplan.datesBetween
import app.mealplan3.MealPlanPeriod
import app.meal.MealPlan
import shoppinglist.FetchShoppingListUseCase
import kotlinx.coroutines.launch
import java.time.LocalDate

internal class FetchShoppingListAction(
    private val viewModel: ShoppingListViewModel,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val calendarState: MealPlan,
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.fetchShoppingListUseCase.execute(
                params = FetchShoppingListUseCase.Params(
                    dates = startDate.datesBetween(endDate)
                )
            )
        }.onFailure { error ->
            if (viewModel.ingredientsJob?.isActive == false) {
                // A failure is logged and acted on only when ingredientsJob exists and is no
                // longer active. A null job makes the comparison false, so the error is dropped.
                ErrorLogger.logError(error)

                with(viewModel) {
                    val state = stateFlow.value
                    val (selectedStartDate, selectedEndDate) = shoppingListManager.getSelectedRange()

                    // When the state already shows categories for exactly the selected range, the
                    // list stays and a snackbar reports the error. Otherwise the state falls back
                    // to an OngoingPeriod whose flags tell whether the range starts after the plan
                    // start and ends before the plan end.
                    if (state is MealPlanPeriod.CategoryPeriod && state.startDate == selectedStartDate && state.endDate == selectedEndDate) {
                        viewModel.viewModelScope.launch {
                            ShowSnackBarErrorContinuation(viewModel).run()
                        }
                    } else {
                        stateFlow.value = MealPlanPeriod.OngoingPeriod(
                            startDate = selectedStartDate,
                            endDate = selectedEndDate,
                            selectedStartDate.isAfter(calendarState.mealPlanStartDate),
                            selectedEndDate.isBefore(calendarState.endDate)
                        )
                    }
                }
            }
        }
    }
}
