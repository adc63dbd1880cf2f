package com.veltelio.uniwell.presentation.swap.dialog

import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import swap.preview.ActionSwapDishPreviewToCalendarDialog

/** Builds the dialogs that the swap preview shows over itself. */
object SwapFoodDialogFragmentHelper {

    /** The calendar dialog for [calendarInfo], with the arguments the preview's calendar action carries. */
    fun createCalendarDialog(calendarInfo: CalendarInfo): CalendarDialogFragment =
        CalendarDialogFragment().apply {
            arguments = ActionSwapDishPreviewToCalendarDialog(calendarInfo).arguments
        }
}
