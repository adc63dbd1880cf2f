/*
 * Reads and replaces one date range kept as a pair of LocalDate values.
 */
package app.dates

import java.time.LocalDate

interface DateRangeSource {
    fun getDateRange(): Pair<LocalDate, LocalDate>
    fun setDateRange(range: Pair<LocalDate, LocalDate>)
}
