/*
 * Builds one Material chip per calendar shortcut inside the dialog's shortcut group, labelled from
 * the shortcut's string resource, and shows the scrolling shortcut row only when the list is
 * non-empty. Each chip gets a ShortcutClickListener that applies its shortcut through the view
 * model.
 */
package app.calendar.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import calendar.models.CalendarShortcut
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.google.android.material.chip.Chip

class ShortcutChipsCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(shortcuts: List<CalendarShortcut>) {
        shortcuts.forEach { shortcut ->
            val context: Context = fragment.requireContext()
            // Inflated with no parent, so the layout's root is returned and cast to Chip; the
            // group supplies layout params in addView.
            val v = LayoutInflater.from(context).inflate(R.layout.chip_calendar_shortcut, null)
            val chip = v as Chip
            // Each chip gets a fresh unique id, which the group's check state relies on.
            chip.id = View.generateViewId()
            chip.text = fragment.getString(shortcut.nameRes)
            // Existing chips are not removed first, so every call appends to what the group
            // already holds.
            fragment.binding.shortcutsGroup.addView(chip)
            chip.setOnClickListener(
                ShortcutClickListener(
                    fragment,
                    chip,
                    shortcut
                )
            )
        }
        fragment.binding.shortcutsScrollLayout.isVisible = shortcuts.isNotEmpty()
    }
}
