package swap.preview

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment

/** Opens the calendar and logs it with the current source. */
internal fun SwapDishPreviewFragment.calendarInfoHandler(calendarInfo: CalendarInfo) {
	navigate(ToCalendarDirections(calendarInfo))
	// Logged after navigating, with the view model's current source as the only parameter.
	analytics.logEvent(Event.CalendarOpened, mapOf("source" to viewModel.source))
}
