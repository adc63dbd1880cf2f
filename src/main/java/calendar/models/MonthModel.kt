/*
 * Groups one month's display data: marked days, optional start and maximum dates, and an optional
 * selection type.
 */
package calendar.models

import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate

data class MonthModel(
    val month: LocalDate,
    val markedDays: Set<LocalDate>,
    val monthStartDate: LocalDate?,
    val monthMaxDate: LocalDate?,
    val selectionType: CalendarSelectionType?,
)
