/*
 * Handles a tap on a shortcut chip by resetting the view model's selection and shortcut. For a
 * range selection it then selects daysRange days starting today, capped at mealPlanEndDate, and
 * emits through shortcutSelected whether the chip is checked and whether the cap applied.
 */
package app.calendar.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import calendar.models.CalendarShortcut
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import com.google.android.material.chip.Chip
import java.time.LocalDate
import kotlinx.coroutines.launch

class ShortcutClickListener(
    val fragment: CalendarDialogFragment,
    val shortcut: Chip,
    val calendarShortcut: CalendarShortcut
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Read before the view model is touched; the chip's checked state at click time decides
        // whether the shortcut is applied or just cleared.
        val isChecked = shortcut.isChecked
        with(fragment.viewModel) {
            resetSelection()
            this.shortcut = null
            val selectionType = selection
            // Other selection types keep the reset selection and emit nothing.
            if (selectionType is CalendarSelectionType.RangeDaysSelection) {
                var exceedsMealPlan = false
                if (isChecked) {
                    this.shortcut = calendarShortcut
                    val displayEndDateMax = calendarShortcut.daysRange
                    val displayStartDateMax = LocalDate.now()
                    // The end is inclusive: a daysRange of 7 starting on day d gives d through
                    // d+6.
                    val displayEndDate = displayStartDateMax.plusDays(displayEndDateMax - 1L)
                    // The selected range never goes past the end of the meal plan
                    val range = if (displayEndDate.isAfter(mealPlanEndDate)) {
                        exceedsMealPlan = true
                        // Capping sets exceedsMealPlan so that collectors of shortcutSelected can
                        // tell that the range was shortened.
                        displayStartDateMax to mealPlanEndDate
                    } else {
                        displayStartDateMax to displayEndDate
                    }
                    selectRange(range, selectionType)
                }
                // onClick is not a suspend function, so the emit runs in viewModelScope; an
                // unchecked chip emits false paired with false.
                viewModelScope.launch {
                    shortcutSelected.emit(isChecked to exceedsMealPlan)
                }
            }
        }
    }
}
