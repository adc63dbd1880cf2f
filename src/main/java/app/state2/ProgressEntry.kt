/*
 * Sealed list item type, either a weight row with its change or a date header, so a when needs
 * only two cases.
 */
package app.state2

import app.model5.Amount
import java.time.LocalDate

sealed class ProgressEntry {
    class WeightEntry(
        val id: String,
        val isEnabled: Boolean,
        val date: LocalDate,
        val weight: Amount,
        val diff: Amount,
        val isRecent: Boolean,
    ) : ProgressEntry()

    class DateHeader(val date: LocalDate) : ProgressEntry()
}
