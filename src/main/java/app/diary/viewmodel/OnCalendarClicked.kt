package app.diary.viewmodel

import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class OnCalendarClicked(private val viewModel: DiaryViewModel) {
    suspend fun run() {
        val now = LocalDate.now()
        val from = now.minusMonths(5)
        val today = CalendarSelectionType.SingleDaySelection(viewModel.todayState.value)
        // The window spans five months before and after today, so the count (the calendar's cycle
        // length) is days (about 300), not months.
        val days = ChronoUnit.DAYS.between(from, now.plusMonths(5))
        // The selection marks the view model's today state, which may differ from LocalDate.now().
        val calendarInfo = CalendarInfo(mealPlanStartDate = from, selectionType = today, mealPlanId = days, monthsOffset = 6, selectedIndex = null)

        viewModel.calendarInfoFlow.send(calendarInfo)
    }
}
