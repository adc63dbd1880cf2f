/*
 * Turns the shopping list's current date selection into a calendar request and sends it on the
 * view model's mealPlanChannel. The selected dates are split into ranges by the meal plan. The
 * selected range is then snapped to an active meal-plan range when it starts before the plan or
 * ends after it.
 */
package app.mealplan.viewmodel

import app.meal.MealPlan
import app.mealplan.splitByMealPlan
import app.mealplan3.DateRangeType
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType

class CalendarClickedAction(
    private val calendarState: MealPlan,
    private val viewModel: ShoppingListViewModel,
) {

    suspend operator fun invoke() {
        with(calendarState) {
            val (selectedStartDate, selectedEndDate) = viewModel.shoppingListManager.selectedDates

            val dayRanges = splitByMealPlan(calendarState, selectedStartDate, selectedEndDate)
            var (startDate, endDate) = viewModel.shoppingListManager.selectedRange

            // Only one snap applies: a range that starts before the plan takes the first active
            // range, even if it also ends after the plan. Both first and last throw
            // NoSuchElementException when no range is ActiveMealPlan.
            if (startDate.isBefore(calendarState.mealPlanStartDate)) {
                val range = dayRanges.first { it.type == DateRangeType.ActiveMealPlan }
                startDate = range.startDate
                endDate = range.endDate
            } else if (endDate.isAfter(calendarState.endDate)) {
                val range = dayRanges.last { it.type == DateRangeType.ActiveMealPlan }
                startDate = range.startDate
                endDate = range.endDate
            }

            viewModel.mealPlanChannel.send(
                CalendarInfo(
                    mealPlanStartDate = calendarState.mealPlanStartDate,
                    selectionType = CalendarSelectionType.RangeDaysSelection(Pair(startDate, endDate)),
                    mealPlanId = calendarState.mealPlanDurationDays,
                    userId = 0L,
                    selectedIndex = R.string.shopping_list,
                )
            )
        }
    }
}
