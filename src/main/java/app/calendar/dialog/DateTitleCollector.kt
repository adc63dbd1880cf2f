/*
 * Shows each emitted UiText in the dialog's date title view through setUiText, so the latest value
 * is the title shown.
 */
package app.calendar.dialog

import app.base.UiText
import app.ui2.setUiText
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment

class DateTitleCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(text: UiText) {
        fragment.binding.dateTitleView.setUiText(text)
    }
}
