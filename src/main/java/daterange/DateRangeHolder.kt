/*
 * Declares reading and writing a selected date range, either as a pair or as separate start and
 * end dates.
 */
package daterange

import java.time.LocalDate

interface DateRangeHolder {
    fun setSelectedRange(range: Pair<LocalDate, LocalDate>)
    fun getSelectedRange(): Pair<LocalDate, LocalDate>
    fun setSelectedDates(startDate: LocalDate, endDate: LocalDate)
    fun getSelectedDates(): Pair<LocalDate, LocalDate>
}
