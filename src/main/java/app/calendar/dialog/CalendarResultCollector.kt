/*
 * Hands a finished calendar result to the screen named by destinationId under a fixed result key,
 * then closes the dialog.
 */
package app.calendar.dialog

import app.ui2.setFragmentResult
import calendar.models.CalendarResultModel
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment

class CalendarResultCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(it: CalendarResultModel) {
        fragment.setFragmentResult(
            fragment.navArgs.destinationId,
            "calendar_dialog_result_key",
            it
        )
        fragment.dismiss()
    }
}
