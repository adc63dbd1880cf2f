/*
 * Shows the error view with its message while an error is present, and hides it when null arrives.
 */
package app.calendar.dialog

import androidx.core.view.isVisible
import app.base.UiText
import app.ui2.setUiText
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment

class ErrorStateCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(error: UiText?) {
        // On null the old message text is left in place and only its container is hidden.
        if (error != null) {
            fragment.binding.errorTextView.setUiText(error)
        }
        fragment.binding.errorView.isVisible = error != null
    }
}
