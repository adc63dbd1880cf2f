/*
 * Jumps the dialog's RecyclerView to each emitted position; scrollToPosition moves it without a
 * smooth animation.
 */
package app.calendar.dialog

import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment

class ScrollPositionCollector(
    private val fragment: CalendarDialogFragment
) {
    suspend operator fun invoke(position: Int) {
        fragment.binding.recyclerView.scrollToPosition(position)
    }
}
