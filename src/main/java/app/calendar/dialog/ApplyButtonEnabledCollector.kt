/*
 * Sets the dialog's apply button enabled or disabled to match each Boolean passed in.
 */
package app.calendar.dialog

import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment

class ApplyButtonEnabledCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(enabled: Boolean) {
        fragment.binding.applyButton.isEnabled = enabled
    }
}
