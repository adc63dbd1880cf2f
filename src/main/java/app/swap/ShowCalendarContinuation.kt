package app.swap

import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate

internal class ShowCalendarContinuation(
    private val viewModel: PreviewSwapDishViewModel,
    private val selectedDate: LocalDate?,
) {
    suspend fun invoke() {
        // Without a meal plan no calendar is shown at all.
        val mealPlan = viewModel.getProfileUseCase.execute().mealPlan ?: return
        // A date before today or before the plan start is dropped, leaving an empty selection.
        val validSelectedDate =
            selectedDate?.takeIf {
                !it.isBefore(LocalDate.now()) && !it.isBefore(mealPlan.mealPlanStartDate)
            }
        val selectionType = CalendarSelectionType.MultipleDaysSelection(setOfNotNull(validSelectedDate))
        val calendarInfo = CalendarInfo(
            startDate = mealPlan.mealPlanStartDate,
            calendarSelectionType = selectionType,
            mealPlanId = mealPlan.mealPlanId,
            // string resource id
            titleRes = 2132017360
        )

        viewModel.showCalendarEvent.emit(calendarInfo)
    }
}
