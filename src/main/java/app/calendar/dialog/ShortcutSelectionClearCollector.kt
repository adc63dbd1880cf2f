/*
 * Unchecks every chip in the shortcut group each time a Unit signal arrives, by calling
 * clearCheck.
 */
package app.calendar.dialog

import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment

class ShortcutSelectionClearCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(unit: Unit) {
        fragment.binding.shortcutsGroup.clearCheck()
    }
}
