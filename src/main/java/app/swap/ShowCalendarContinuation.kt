/*
 * Builds calendar info from the profile's meal plan dates and emits it so the view model can show
 * a calendar. If the profile has no meal plan dates, nothing is emitted.
 */
package app.swap

import com.veltelio.uniwell.R

import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate

internal class ShowCalendarContinuation(
    private val viewModel: PreviewSwapDishViewModel,
    private val selectedDate: LocalDate?,
) {
    suspend fun invoke() {
        val mealPlan = viewModel.getProfileUseCase.execute().mealPlanWithDates ?: return
        // The preselected date is kept only if it is neither before today nor before the plan
        // start, so yesterday is dropped and the selection is empty.
        val validSelectedDate =
            selectedDate?.takeIf {
                !it.isBefore(LocalDate.now()) && !it.isBefore(mealPlan.mealPlanStartDate)
            }
        val selectionType = CalendarSelectionType.MultipleDaysSelection(setOfNotNull(validSelectedDate))
        val calendarInfo = CalendarInfo(
            mealPlanStartDate = mealPlan.mealPlanStartDate,
            selectionType = selectionType,
            mealPlanId = mealPlan.mealPlanDurationDays,
            // The calendar's title, carried in selectedIndex as the other calendar openers do
            selectedIndex = R.string.swap_calendar_title,
            isReadOnly = false,
        )

        viewModel.showCalendarEvent.emit(calendarInfo)
    }
}
