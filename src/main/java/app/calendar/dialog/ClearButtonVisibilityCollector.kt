/*
 * Passes each emitted Boolean to the clear button's setEnabledWithAlpha, so the value named
 * visibility drives that call and not the view's visibility.
 */
package app.calendar.dialog

import app.ui2.setEnabledWithAlpha
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment

class ClearButtonVisibilityCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(visibility: Boolean) {
        fragment.binding.clearButton.setEnabledWithAlpha(visibility)
    }
}
