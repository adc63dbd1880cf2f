/*
 * Passes each emitted list of calendar shortcuts to the fragment's controller by calling setData
 * with it.
 */
package app.calendar.dialog

import calendar.models.CalendarShortcut
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment

class ShortcutAdapterCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(data: List<CalendarShortcut>) {
        fragment.controller.setData(data)
    }
}
